/*
 * Holds the entity name and every persistent property name of BsiXExtKuBaData as string constants,
 * so query text can refer to properties without repeating literals. Interface fields are
 * implicitly public static final.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXExtKuBaData_ {
  /**
   * Table Name
   */
  final String TABLE = "BsiXExtKuBaData";
  /**
   * Property Names
   */
  final String companyTypeUid = "companyTypeUid";
  final String emailStarred = "emailStarred";
  final String evtImport = "evtImport";
  final String evtProspect = "evtProspect";
  final String faxNumberStarred = "faxNumberStarred";
  final String federalCompanyId = "federalCompanyId";
  final String foundingYear = "foundingYear";
  final String hrNo = "hrNo";
  final String key = "key";
  /**
   * Dotted paths into the composite key: "key.key0" and "key.typeId" address the two parts mapped
   * to JOIN_NR and JOIN_TYPE_UID.
   */
  final String key_key0 = "key.key0";
  final String key_typeId = "key.typeId";
  final String legalFormUid = "legalFormUid";
  final String nogaCode1Uid = "nogaCode1Uid";
  final String nogaCode2Uid = "nogaCode2Uid";
  final String nogaCode3Uid = "nogaCode3Uid";
  final String nogaCode4Uid = "nogaCode4Uid";
  final String numberOfEmployeesUid = "numberOfEmployeesUid";
  final String organizationalTypeUid = "organizationalTypeUid";
  final String phoneNumberStarred = "phoneNumberStarred";
  final String statusUid = "statusUid";
  final String turnover = "turnover";
  final String urlStarred = "urlStarred";
}
