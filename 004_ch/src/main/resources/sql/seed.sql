-- Rows the start and the jobs need: the super user (settings: SuperUserJobFactory#superUser) and the technical
-- users of LcmTechnicalUserCodeType (6: interfaces, 8: stand-in advisor), each with its person (language German = 246).
INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, LAST_NAME, LANGUAGE_UID, IS_ACTIVE, IS_INTERN) VALUES (1, 0, 'Administrator', 246, 1, 1);
INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, LAST_NAME, LANGUAGE_UID, IS_ACTIVE, IS_INTERN) VALUES (6, 0, 'Interface', 246, 1, 1);
INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, LAST_NAME, LANGUAGE_UID, IS_ACTIVE, IS_INTERN) VALUES (8, 0, 'Zalmerex', 246, 1, 1);
INSERT INTO BSI_USER (USER_NR, DTYPE, USERNAME, IS_ACTIVE, SESSION_LOCALE) VALUES (1, 0, 'admin', 1, 'de_CH');
INSERT INTO BSI_USER (USER_NR, DTYPE, USERNAME, IS_ACTIVE, SESSION_LOCALE) VALUES (6, 0, 'interface', 1, 'de_CH');
INSERT INTO BSI_USER (USER_NR, DTYPE, USERNAME, IS_ACTIVE, SESSION_LOCALE) VALUES (8, 0, 'zalmerex', 1, 'de_CH');
