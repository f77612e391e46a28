CREATE TABLE quran_text (ayaNumberInQuran INTEGER,suraNumberInQuran INTEGER,text TEXT)
INSERT INTO quran_text VALUES (1,1,'1:1'),(2,2,'2:1'),(3,2,'2:2'),(4,2,'2:3')
CREATE TABLE juz (juzNumber INTEGER,ayaNumberInQuran INTEGER)
INSERT INTO juz VALUES (1,1),(2,3),(3,5)
