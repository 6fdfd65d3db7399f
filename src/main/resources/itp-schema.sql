CREATE TABLE IF NOT EXISTS t_itp_taxorg (orgid BIGINT, appcode VARCHAR(32), taxtype VARCHAR(32));
CREATE TABLE IF NOT EXISTS t_itp_taxationsys (id BIGINT PRIMARY KEY, enable CHAR(1));
CREATE TABLE IF NOT EXISTS t_itp_jtplan (id BIGINT PRIMARY KEY, orgid BIGINT, taxsystem BIGINT, taxtype VARCHAR(32),
    zttype VARCHAR(8), provisionperiod VARCHAR(8), taxareagroup VARCHAR(100), validfrom DATE, validto DATE);
CREATE TABLE IF NOT EXISTS t_itp_taxloss (orgid BIGINT, taxsystem BIGINT, years INT, validfrom DATE, validto DATE);
CREATE TABLE IF NOT EXISTS itp_sdsjt_draft (id BIGINT PRIMARY KEY, orgid BIGINT, taxsystem BIGINT, type VARCHAR(8),
    category VARCHAR(32), skssqq DATE, skssqz DATE);
CREATE TABLE IF NOT EXISTS itp_proviston_taxes (id BIGINT PRIMARY KEY, billno VARCHAR(64), taxorg BIGINT,
    accountorg BIGINT, taxsystem BIGINT, taxtype BIGINT, provistonitem BIGINT, startdate DATE, enddate DATE,
    entrydate DATE, coins BIGINT, total DECIMAL(23, 10), isvoucher CHAR(1), billstatus CHAR(1),
    entitytype VARCHAR(100), entitynumber VARCHAR(100), creator BIGINT, createtime TIMESTAMP, modifier BIGINT,
    modifytime TIMESTAMP, accountsettype VARCHAR(8), sourcedrafttype VARCHAR(255));
CREATE TABLE IF NOT EXISTS t_itp_fetchitem (fid BIGINT PRIMARY KEY, fcreatorid BIGINT, fmodifierid BIGINT, fissystem CHAR(1));
