CREATE TABLE status (id INTEGER PRIMARY KEY, section INTEGER NOT NULL, text TEXT NOT NULL);
INSERT INTO status (section, text) VALUES
(1, '<b>Subah ke ram ram</b>, aaj ke din badhiya rahe.'),
(1, ' Gaon ke mati,<br> sabse pyari. <br>'),
(1, 'Muskurat raha, duniya apne aap badal jaai.'),
(2, 'Tohar yaad mein<br>raat bhar jagat rahni.'),
(2, '<i>Dil ke baat</i> hothwa pe aa gail.'),
(2, 'Chanda ke roshni tohre se kam ba.'),
(3, 'Masterji puchhlan: paani kaha se aawela? Babua bolal: nalka se!'),
(3, '<b>Dulha</b> bolal: hamar ghodi kahan ba?'),
(3, 'Bhaiya, chai mein chini kam ba, pyaar jyada.'),
(4, 'Jaisan karni, waisan bharni.'),
(4, 'Naach na jane<br>angan tedh.'),
(4, 'Ghar ke murgi daal barabar.');
