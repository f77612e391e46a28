package o6

object j_2 {

    fun <T> v(list: List<T>) = list.first()
}
