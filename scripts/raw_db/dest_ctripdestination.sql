-- The destination city database (res/raw/dest_ctripdestination): a few real cities at home (countryID 1)
-- and abroad. Ids are this project's own, kept as text; firstLetter is the pinyin initial of the name.
PRAGMA user_version = 1;
CREATE TABLE city (cityId TEXT, cityName TEXT, cityCode TEXT, countryID TEXT, districtId TEXT,
                   cityEName TEXT, firstLetter TEXT, latitude TEXT, longitude TEXT);
CREATE TABLE hot_city (districtId TEXT, sort INTEGER);
INSERT INTO city VALUES
 ('1', '北京', 'BJS', '1', '101', 'Beijing', 'B', '39.9042', '116.4074'),
 ('2', '上海', 'SHA', '1', '102', 'Shanghai', 'S', '31.2304', '121.4737'),
 ('3', '广州', 'CAN', '1', '103', 'Guangzhou', 'G', '23.1291', '113.2644'),
 ('4', '深圳', 'SZX', '1', '104', 'Shenzhen', 'S', '22.5431', '114.0579'),
 ('5', '杭州', 'HGH', '1', '105', 'Hangzhou', 'H', '30.2741', '120.1551'),
 ('6', '成都', 'CTU', '1', '106', 'Chengdu', 'C', '30.5728', '104.0668'),
 ('7', '西安', 'SIA', '1', '107', 'Xi''an', 'X', '34.3416', '108.9398'),
 ('8', '厦门', 'XMN', '1', '108', 'Xiamen', 'X', '24.4798', '118.0894'),
 ('9', '三亚', 'SYX', '1', '109', 'Sanya', 'S', '18.2528', '109.5119'),
 ('10', '香港', 'HKG', '2', '110', 'Hong Kong', 'X', '22.3193', '114.1694'),
 ('11', '澳门', 'MFM', '3', '111', 'Macau', 'A', '22.1987', '113.5439'),
 ('12', '台北', 'TPE', '4', '112', 'Taipei', 'T', '25.0330', '121.5654'),
 ('13', '东京', 'TYO', '5', '113', 'Tokyo', 'D', '35.6762', '139.6503'),
 ('14', '首尔', 'SEL', '6', '114', 'Seoul', 'S', '37.5665', '126.9780'),
 ('15', '曼谷', 'BKK', '7', '115', 'Bangkok', 'M', '13.7563', '100.5018'),
 ('16', '新加坡', 'SIN', '8', '116', 'Singapore', 'X', '1.3521', '103.8198'),
 ('17', '巴黎', 'PAR', '9', '117', 'Paris', 'B', '48.8566', '2.3522'),
 ('18', '伦敦', 'LON', '10', '118', 'London', 'L', '51.5074', '-0.1278'),
 ('19', '纽约', 'NYC', '11', '119', 'New York', 'N', '40.7128', '-74.0060'),
 ('20', '悉尼', 'SYD', '12', '120', 'Sydney', 'X', '-33.8688', '151.2093');
INSERT INTO hot_city VALUES ('101', 1), ('102', 2), ('103', 3), ('106', 4), ('109', 5),
 ('110', 1), ('113', 2), ('115', 3), ('116', 4), ('117', 5);
