-- Rows the start and the jobs need: the super user (settings: SuperUserJobFactory#superUser) and the technical
-- users of LcmTechnicalUserCodeType (6: interfaces, 8: stand-in advisor), each with its person (language German = 246,
-- the display name as the person service makes it: last name, then first name; these have a last name only) and its
-- active employee row (the advisor user lookup lists active employees).
INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, LAST_NAME, DISPLAY_NAME, LANGUAGE_UID, IS_ACTIVE, IS_INTERN) VALUES (1, 0, 'Administrator', 'Administrator', 246, 1, 1);
INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, LAST_NAME, DISPLAY_NAME, LANGUAGE_UID, IS_ACTIVE, IS_INTERN) VALUES (6, 0, 'Interface', 'Interface', 246, 1, 1);
INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, LAST_NAME, DISPLAY_NAME, LANGUAGE_UID, IS_ACTIVE, IS_INTERN) VALUES (8, 0, 'Zalmerex', 'Zalmerex', 246, 1, 1);
INSERT INTO BSI_USER (USER_NR, DTYPE, USERNAME, IS_ACTIVE, SESSION_LOCALE) VALUES (1, 0, 'admin', 1, 'de_CH');
INSERT INTO BSI_USER (USER_NR, DTYPE, USERNAME, IS_ACTIVE, SESSION_LOCALE) VALUES (6, 0, 'interface', 1, 'de_CH');
INSERT INTO BSI_USER (USER_NR, DTYPE, USERNAME, IS_ACTIVE, SESSION_LOCALE) VALUES (8, 0, 'zalmerex', 1, 'de_CH');
INSERT INTO BSI_EMPLOYEE (EMPLOYEE_NR, DTYPE, IS_ACTIVE) VALUES (1, 0, 1), (6, 0, 1), (8, 0, 1);
-- The administrator role (uid 1) grants every permission ('*') with the highest level (100); the super user has it.
INSERT INTO BSI_ROLE_PERMISSION (ROLE_PERMISSION_NR, DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL) VALUES (BSI_ROLE_PERMISSION_NR_SEQ.NEXTVAL, 0, 1, '*', 100);
INSERT INTO BSI_USER_ROLE (USER_ROLE_NR, DTYPE, USER_NR, ROLE_UID) VALUES (BSI_USER_ROLE_NR_SEQ.NEXTVAL, 0, 1, 1);
INSERT INTO BSI_USER_ACL (USER_ACL_NR, DTYPE, USER_NR, PERMISSION_NAME, PERMISSION_LEVEL) VALUES (BSI_USER_ACL_NR_SEQ.NEXTVAL, 0, 1, '*', 100);
-- Where the project's person and user classes (discriminator 2000, with the X_ columns) are registered, these rows are theirs
-- (their X_ columns stay empty).
UPDATE BSI_PERSON SET DTYPE = 2000 WHERE PERSON_NR IN (1, 6, 8) AND EXISTS (SELECT 1 FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = 'BSI_PERSON' AND COLUMN_NAME = 'X_IS_HIDDEN');
UPDATE BSI_USER SET DTYPE = 2000 WHERE USER_NR IN (1, 6, 8) AND EXISTS (SELECT 1 FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = 'BSI_USER' AND COLUMN_NAME = 'X_IS_ADDRESS_CHANGE_NOTIFIED');
-- The system columns of the precomputed customer data (LcmPrecomputedCustomerDataColumnCodeType 131795, codes
-- 990901-990908): built-in codes, each with the column row on which the job records its run status.
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, IS_ACTIVE, IS_BUILTIN) SELECT X, 0, 131795, 0, 1, 1 FROM SYSTEM_RANGE(990901, 990908);
INSERT INTO BSI_X_UC_PRECOMP_CUST_DATA_COL (PRECOMP_CUST_DATA_COL_UID, DTYPE, STATUS_UID) SELECT X, 2000, 0 FROM SYSTEM_RANGE(990901, 990908);
-- The countries the zip import writes (CountryCodeType 71078: Switzerland 1001148, Liechtenstein 1001234), with their
-- ISO codes (the Samba address update sends them).
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE, IS_BUILTIN) VALUES (1001148, 0, 71078, 0, 'Schweiz', 1, 1), (1001234, 0, 71078, 0, 'Liechtenstein', 1, 1);
INSERT INTO BSI_UC_COUNTRY (COUNTRY_UID, DTYPE, ISO_CODE) VALUES (1001148, 0, 'CH'), (1001234, 0, 'LI');
-- The mandator of the receipts (LcmMandatorCodeType 121663, chosen code 995501; its ext key is the SAP company code) and
-- the dunning block reasons (LcmOverdueBlockCodeType 121671) with the one-letter block codes SAP and Abacus take.
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, EXT_KEY, IS_ACTIVE) VALUES (995501, 0, 121663, 0, 'Local AG', 'CH10', 1);
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, EXT_KEY, IS_ACTIVE) VALUES (12167101, 0, 121671, 0, 'Inkasso intern', 'A', 1),
  (12167102, 0, 121671, 0, 'Inkasso intern abgeschlossen', 'B', 1);
-- The contract states (LcmContractStatusCodeType 108227) with the letters the contract system sends them by.
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, EXT_KEY, IS_ACTIVE) VALUES (10822701, 0, 108227, 0, 'Erfasst', 'ERF', 1),
  (10822702, 0, 108227, 0, 'Aktiv', 'AKT', 1), (10822703, 0, 108227, 0, 'Beendet', 'BEE', 1);
-- The letter channels (LcmLetterChannelCodeType 123254) and template types (TemplateTypeCodeType 997001) with the keys
-- Novis takes for a customer's letter channel and for the letter type of a triggered document.
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, EXT_KEY, IS_ACTIVE) VALUES (123255, 0, 123254, 0, 'E-Mail', 'EMAIL', 1),
  (123256, 0, 123254, 0, 'E-Mail und Brief', 'EMAIL_LETTER', 1), (123257, 0, 123254, 0, 'Fax', 'FAX', 1), (123258, 0, 123254, 0, 'Fax und Brief', 'FAX_LETTER', 1);
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, EXT_KEY, IS_ACTIVE) VALUES (997002, 0, 997001, 0, 'Dokument', 'DOCUMENT', 1),
  (997003, 0, 997001, 0, 'E-Mail', 'EMAIL', 1), (997004, 0, 997001, 0, 'Textbaustein', 'TEXTBLOCK', 1);
-- The list types of a listing (LcmListTypeCodeType 109347) with the keys Novis takes for a listing's new list type, the
-- connection types of the listings (LcmConnectionTypeCodeType 108755) and the lead states (LcmLeadStatusCodeType 128549).
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, EXT_KEY, IS_ACTIVE) VALUES (10934701, 0, 109347, 0, 'Öffentlich', 'PUBLIC', 1),
  (10934702, 0, 109347, 0, 'Nur Auskunft', 'INFORMATION_ONLY', 1), (10934703, 0, 109347, 0, 'Geheim', 'SECRET', 1);
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (10875501, 0, 108755, 0, 'Telefon', 1), (10875502, 0, 108755, 0, 'Mobil', 1),
  (10875503, 0, 108755, 0, 'Fax', 1), (10875504, 0, 108755, 0, 'E-Mail', 1), (10875505, 0, 108755, 0, 'Web', 1);
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (128560, 0, 128549, 0, 'Unqualifizierter Lead', 1),
  (128561, 0, 128549, 0, 'Qualifizierter Lead', 1), (128563, 0, 128549, 0, 'Vertrag', 1), (128564, 0, 128549, 0, 'Verloren', 1);
-- The customer categories (CustomerCategoryCodeType 143811) with their names in the Samba interface.
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, EXT_KEY, IS_ACTIVE) VALUES (995201, 0, 143811, 0, 'Key Account', 'KEY', 1);
-- The advisor types (LcmAdvisorCodeType 116100) and the field sales functions (LcmFieldSalesFunctionCodeType 128608).
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (116101, 0, 116100, 0, 'Aussendienst', 1), (116102, 0, 116100, 0, 'Aussendienst Person', 1);
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (128609, 0, 128608, 0, 'Regionaldirektor', 1), (128610, 0, 128608, 0, 'Regionalleiter', 1),
  (128611, 0, 128608, 0, 'Kundenberater', 1);
-- What the Silo-Sub2 service (outside/silosub2.json) names: the sectors by their category number (LcmProductSectorCodeType
-- 108574, chosen codes 995601-995603), the products by their product code as the code's text (product types 108580
-- below the listings, chosen codes 995611-995613, with their names per language) and the directory cities by their
-- number (directory locations 108577, chosen codes 995621-995623, each in its directory 108523, chosen 995631-995633).
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, EXT_KEY, IS_ACTIVE) VALUES (995601, 0, 108574, 0, 'Schreinerei', '81200', 1),
  (995602, 0, 108574, 0, 'Innenausbau', '81210', 1), (995603, 0, 108574, 0, 'Restaurant', '30100', 1);
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (995611, 0, 108580, 10858001, 'SLB', 1), (995612, 0, 108580, 10858001, 'SLT', 1),
  (995613, 0, 108580, 10858001, 'WEB', 1);
INSERT INTO BSI_UC_TEXT (UC_UID, LANGUAGE_UID, DTYPE, TEXT) SELECT UC_UID, L.X, 0, CASE TEXT WHEN 'SLB' THEN 'Swiss List Basic' WHEN 'SLT' THEN 'Swiss List Top' ELSE 'Web' END
  FROM BSI_UC, SYSTEM_RANGE(246, 249) L WHERE UC_UID BETWEEN 995611 AND 995613;
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, EXT_KEY, IS_ACTIVE) VALUES (995621, 0, 108577, 0, 'Zürich', '261', 1),
  (995622, 0, 108577, 0, 'Winterthur', '230', 1), (995623, 0, 108577, 0, 'Bern', '351', 1), (995631, 0, 108523, 0, 'Zürich', NULL, 1),
  (995632, 0, 108523, 0, 'Winterthur', NULL, 1), (995633, 0, 108523, 0, 'Bern', NULL, 1);
INSERT INTO BSI_X_UC_DIRECTORY_LOCATION (DIRECTORY_LOCATION_UID, DTYPE, DIRECTORY_1_UID, DIRECTORY_2_UID, LANGUAGE_1_UID, LANGUAGE_2_UID) VALUES
  (995621, 2000, 995631, 0, 246, 0), (995622, 2000, 995632, 0, 246, 0), (995623, 2000, 995633, 0, 246, 0);
-- The codes whose texts the answers carry: the product states (LcmProductStatusCodeType 108518) and the fixed top
-- product types (LcmProductTypeCodeType 108580) of the REST contract items, the salutations (PersonSalutationCodeType
-- 71084; their ext keys, which the CSV import reads, are the customer service's salutation keys 1, 2, 3) and company
-- roles (CompanyPersonRoleCodeType 113700) of the customer service's contact persons, the phone
-- and electronic channels of addresses (AddressChannelCodeType 113637) the soft phone and the company answer show and
-- the message channels (MessageChannelCodeType 990400) and communication states (CommunicationStatusCodeType 991000:
-- planned, in the inbox, done) of the case summary.
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (10851801, 0, 108518, 0, 'Provisorisch', 1),
  (10851802, 0, 108518, 0, 'Aktuell', 1), (10851803, 0, 108518, 0, 'Ersetzt', 1), (10851804, 0, 108518, 0, 'Abgeschlossen', 1),
  (10851805, 0, 108518, 0, 'Verrechnet', 1), (10851806, 0, 108518, 0, 'Storniert', 1), (10851807, 0, 108518, 0, 'Gelöscht', 1);
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (10858001, 0, 108580, 0, 'Verzeichniseintrag', 1),
  (10858002, 0, 108580, 0, 'Werbung', 1), (10858003, 0, 108580, 10858002, 'Printwerbung', 1), (10858004, 0, 108580, 10858002, 'Onlinewerbung', 1),
  (10858005, 0, 108580, 10858004, 'Suchwerbung', 1), (10858006, 0, 108580, 10858002, 'Mobilwerbung', 1);
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, EXT_KEY, IS_ACTIVE) VALUES (995101, 0, 71084, 0, 'Herr', '1', 1), (995102, 0, 71084, 0, 'Frau', '2', 1),
  (995103, 0, 71084, 0, 'Sehr geehrte Damen und Herren', '3', 1), (995104, 0, 71084, 995103, 'Sehr geehrte Damen und Herren 2', NULL, 1);
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (113701, 0, 113700, 0, 'Mitarbeiter', 1), (113702, 0, 113700, 0, 'Kontaktperson', 1);
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (113638, 0, 113637, 0, 'Telefon', 1), (113639, 0, 113637, 0, 'Fax', 1),
  (113640, 0, 113637, 0, 'Mobil', 1), (113641, 0, 113637, 0, 'E-Mail', 1), (113642, 0, 113637, 0, 'Web', 1),
  (113643, 0, 113637, 0, 'Telefon intern', 1);
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (990401, 0, 990400, 0, 'E-Mail', 1), (990402, 0, 990400, 0, 'Brief', 1),
  (990403, 0, 990400, 0, 'Fax', 1), (990404, 0, 990400, 0, 'Telefon', 1), (990405, 0, 990400, 0, 'SMS', 1), (990406, 0, 990400, 0, 'Notiz', 1),
  (990407, 0, 990400, 0, 'Web', 1), (990408, 0, 990400, 0, 'Kontakt', 1), (990409, 0, 990400, 0, 'Empfehlung', 1);
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (991001, 0, 991000, 0, 'Geplant', 1), (991002, 0, 991000, 0, 'Eingang', 1),
  (991003, 0, 991000, 0, 'Erledigt', 1);
-- The zip import's source mappings of the values the post's zip file carries: zip types 10, 20, 30, 40, 80 (system
-- 142000, object type 117441: LcmZipCodeTypeCodeType 300221-300225) and languages 1, 2, 3 (system 141369, object type
-- 71099: German 246, French 247, Italian 248).
INSERT INTO BSI_SOURCE_MAPPING (SOURCE_MAPPING_NR, DTYPE, SYSTEM_UID, ATTRIBUTE_MAPPING_NR, EXT_NO, ATTRIBUTE_VALUE_NR) SELECT BSI_SEQ.NEXTVAL, 0, 142000, 117441, EXT_NO, UID FROM
  (VALUES ('10', 300221), ('20', 300222), ('30', 300223), ('40', 300224), ('80', 300225)) T(EXT_NO, UID);
INSERT INTO BSI_SOURCE_MAPPING (SOURCE_MAPPING_NR, DTYPE, SYSTEM_UID, ATTRIBUTE_MAPPING_NR, EXT_NO, ATTRIBUTE_VALUE_NR) SELECT BSI_SEQ.NEXTVAL, 0, 141369, 71099, EXT_NO, UID FROM
  (VALUES ('1', 246), ('2', 247), ('3', 248)) T(EXT_NO, UID);
-- The texts the lookups and web services show for a code: the complaint states (LcmComplaintStatusCodeType 108736), the
-- invoice states (LcmInvoiceStatusCodeType 108581), the zip code types (LcmZipCodeTypeCodeType 117441), the address
-- usages (LcmAddressUsageCodeType 113497) and the source systems of the invoices (LcmInterfaceCodeType 108408).
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (108737, 0, 108736, 0, 'Neu', 1), (108738, 0, 108736, 0, 'In Bearbeitung', 1),
  (108739, 0, 108736, 0, 'Warten auf Rückmeldung', 1), (108741, 0, 108736, 0, 'Abgeschlossen', 1);
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (10858101, 0, 108581, 0, 'Rechnungskandidat OK', 1),
  (10858102, 0, 108581, 0, 'Rechnung erstellt', 1), (10858103, 0, 108581, 0, 'Rechnung bezahlt', 1), (10858104, 0, 108581, 0, 'Rechnung gelöscht', 1);
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (300221, 0, 117441, 0, 'Strasse und Postfach', 1), (300222, 0, 117441, 0, 'Strasse', 1),
  (300223, 0, 117441, 0, 'Postfach', 1), (300224, 0, 117441, 0, 'Firma', 1), (300225, 0, 117441, 0, 'Postintern', 1);
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (300240, 0, 113497, 0, 'Rechnungsadresse WP', 1),
  (300241, 0, 113497, 0, 'Korrespondenzadresse Firma mutiert', 1), (300242, 0, 113497, 0, 'Korrespondenzadresse Firma Postfach mutiert', 1),
  (300243, 0, 113497, 0, 'Adresse Firmeninhaber', 1), (300244, 0, 113497, 0, 'Vertragsadresse', 1), (300245, 0, 113497, 0, 'Rechnungsadresse EP', 1),
  (300246, 0, 113497, 0, 'Rechnungsadresse Postfach EP', 1), (300247, 0, 113497, 0, 'Korrespondenzadresse Person mutiert', 1),
  (300248, 0, 113497, 0, 'Korrespondenzadresse Person Postfach mutiert', 1), (300249, 0, 113497, 0, 'Hauptadresse Postfach', 1),
  (300250, 0, 113497, 0, 'Privatadresse Postfach', 1);
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (108186, 0, 108408, 0, 'LTV Gelbe Seiten AG Samba', 1),
  (108204, 0, 108408, 0, 'Swisscom Directories AG NX DSMP', 1);
-- The codes the customer web service's company, contact people and structure answers name with their texts: the
-- advisory states of companies and persons (LcmAdvisoryStatusCodeType 117398) and the company varieties the view
-- BSI_X_COMPANY_VARIETY derives (LcmCompanyVarietyCodeType 109934; Konzern and Unternehmen as the view names them).
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (117399, 0, 117398, 0, 'Betreut durch Aussendienst', 1),
  (117400, 0, 117398, 0, 'Betreut durch KAM Aussendienst', 1), (117401, 0, 117398, 0, 'Deaktiviert', 1);
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (109935, 0, 109934, 0, 'Konzern', 1), (109936, 0, 109934, 0, 'Unternehmen', 1),
  (109937, 0, 109934, 0, 'Filiale', 1), (116827, 0, 109934, 0, 'Einzelfirma', 1);
-- The codes the customer web service's company and contact people answers name with their texts (chosen codes): company
-- ratings (CompanyRatingCodeType 71070) and segmentations (CompanySegmentationCodeType 111866), the functions and
-- function levels of persons (PersonFunctionTypeCodeType 71085, PersonFunctionLevelCodeType 71189), the NOGA super
-- sectors (124244) and a NOGA code of each (LcmNogaCodeCodeType 124217) with its NOGA number and super sector.
INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (995701, 0, 71070, 0, 'A', 1), (995702, 0, 71070, 0, 'B', 1),
  (995703, 0, 71070, 0, 'C', 1), (995711, 0, 111866, 0, 'Grosskunde', 1), (995712, 0, 111866, 0, 'KMU', 1),
  (995721, 0, 71085, 0, 'Geschäftsführer', 1), (995722, 0, 71085, 0, 'Sachbearbeiter', 1),
  (995731, 0, 71189, 0, 'Geschäftsleitung', 1), (995732, 0, 71189, 0, 'Mitarbeiter', 1),
  (995741, 0, 124244, 0, 'Primärer Sektor', 1), (995742, 0, 124244, 0, 'Sekundärer Sektor', 1), (995743, 0, 124244, 0, 'Tertiärer Sektor', 1),
  (995751, 0, 124217, 0, 'Landwirtschaft', 1), (995752, 0, 124217, 0, 'Ausbaugewerbe', 1), (995753, 0, 124217, 0, 'Gastronomie', 1);
INSERT INTO BSI_X_UC_NOGA_CODE (NOGA_CODE_UID, DTYPE, VERSION_ID, NOGA_CODE, SUPER_SECTOR_UID, EVT_VALID_FROM, EVT_VALID_TO, LAST_MODIFIED_BY_USER_NR, EVT_LAST_MODIFIED)
  VALUES (995751, 2000, 0, '01', 995741, DATE '2008-01-01', DATE '9999-12-31', 1, DATE '2008-01-01'),
  (995752, 2000, 0, '43', 995742, DATE '2008-01-01', DATE '9999-12-31', 1, DATE '2008-01-01'),
  (995753, 2000, 0, '56', 995743, DATE '2008-01-01', DATE '9999-12-31', 1, DATE '2008-01-01');
