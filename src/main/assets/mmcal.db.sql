-- mmcal.db: the app's own database (database.DatabaseHelper), built on first open, one statement a line.
-- Event: organizer data for device-calendar events, keyed by the device event id (sync/DeviceEventSync writes it).
-- Category colours are the ten colours that have a darker strip colour in the month and week views (signed ARGB ints).
-- Weather: states and their cities; req_param is what the city sends as ?city= (its name without spaces).
CREATE TABLE Event (I_EventID INTEGER PRIMARY KEY AUTOINCREMENT, I_CalendarEventID INTEGER NOT NULL, I_CalendarID INTEGER, I_CategoryID INTEGER DEFAULT 1, U_EventStatus INTEGER DEFAULT -1, U_CategoryPriority TEXT DEFAULT 'L', U_AttendesEmailStatus INTEGER DEFAULT 0, I_StartDateTime INTEGER, I_EndDateTime INTEGER, I_Rep INTEGER DEFAULT 0, Cal_event_rec INTEGER DEFAULT 0, U_VoiceNote TEXT, U_Notify INTEGER DEFAULT 0, U_Reminder INTEGER DEFAULT -1, U_Title TEXT, U_Description TEXT, U_Location TEXT, U_RRule TEXT, U_AllDay INTEGER DEFAULT 0);
CREATE TABLE Category (I_CategoryID INTEGER PRIMARY KEY, U_CategoryName TEXT NOT NULL, U_CategoryColor INTEGER NOT NULL, U_UserDefined INTEGER DEFAULT 0);
CREATE TABLE Attendee (I_AttendeeID INTEGER PRIMARY KEY, I_CalendarEventID INTEGER, U_Name TEXT, U_Email TEXT, U_Phone TEXT);
CREATE TABLE WEATHER_PARENT (parent_id TEXT, name TEXT);
CREATE TABLE Weather_child (parent_id TEXT, name TEXT, req_param TEXT);
INSERT INTO Category VALUES (1,'General',-6585183,0);
INSERT INTO Category VALUES (2,'Personal',-544091,0);
INSERT INTO Category VALUES (3,'Work',-344474,0);
INSERT INTO Category VALUES (4,'Family',-7497610,0);
INSERT INTO Category VALUES (5,'Birthday',-11499872,0);
INSERT INTO Category VALUES (6,'Anniversary',-4370834,0);
INSERT INTO Category VALUES (7,'Meeting',-5525672,0);
INSERT INTO Category VALUES (8,'Travel',-5992566,0);
INSERT INTO Category VALUES (9,'Health',-745853,0);
INSERT INTO Category VALUES (10,'Others',-11171602,0);
INSERT INTO WEATHER_PARENT VALUES ('1','Kerala');
INSERT INTO Weather_child VALUES ('1','Thiruvananthapuram','Thiruvananthapuram');
INSERT INTO Weather_child VALUES ('1','Kollam','Kollam');
INSERT INTO Weather_child VALUES ('1','Alappuzha','Alappuzha');
INSERT INTO Weather_child VALUES ('1','Kottayam','Kottayam');
INSERT INTO Weather_child VALUES ('1','Kochi','Kochi');
INSERT INTO Weather_child VALUES ('1','Thrissur','Thrissur');
INSERT INTO Weather_child VALUES ('1','Palakkad','Palakkad');
INSERT INTO Weather_child VALUES ('1','Malappuram','Malappuram');
INSERT INTO Weather_child VALUES ('1','Kozhikode','Kozhikode');
INSERT INTO Weather_child VALUES ('1','Kannur','Kannur');
INSERT INTO Weather_child VALUES ('1','Kasaragod','Kasaragod');
INSERT INTO WEATHER_PARENT VALUES ('2','Tamil Nadu');
INSERT INTO Weather_child VALUES ('2','Chennai','Chennai');
INSERT INTO Weather_child VALUES ('2','Coimbatore','Coimbatore');
INSERT INTO Weather_child VALUES ('2','Madurai','Madurai');
INSERT INTO Weather_child VALUES ('2','Tiruchirappalli','Tiruchirappalli');
INSERT INTO WEATHER_PARENT VALUES ('3','Karnataka');
INSERT INTO Weather_child VALUES ('3','Bengaluru','Bengaluru');
INSERT INTO Weather_child VALUES ('3','Mangaluru','Mangaluru');
INSERT INTO Weather_child VALUES ('3','Mysuru','Mysuru');
INSERT INTO WEATHER_PARENT VALUES ('4','Maharashtra');
INSERT INTO Weather_child VALUES ('4','Mumbai','Mumbai');
INSERT INTO Weather_child VALUES ('4','Pune','Pune');
INSERT INTO WEATHER_PARENT VALUES ('5','Delhi');
INSERT INTO Weather_child VALUES ('5','New Delhi','NewDelhi');
