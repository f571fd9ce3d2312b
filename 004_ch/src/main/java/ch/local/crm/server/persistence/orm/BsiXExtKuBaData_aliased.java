/*
 * Builds the same names as BsiXExtKuBaData_, optionally qualified by a query alias. The
 * constructor fixes every field once, so each instance is bound to one alias. When the alias is
 * null, each property field equals its counterpart in BsiXExtKuBaData_.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXExtKuBaData_aliased {
  public final String ALIAS;
  public final String TABLE;

  
  public final String companyTypeUid;
  
  public final String emailStarred;
  
  public final String evtImport;
  
  public final String evtProspect;
  
  public final String faxNumberStarred;
  
  public final String federalCompanyId;
  
  public final String foundingYear;
  
  public final String hrNo;
  
  public final String key;
  
  public final String key_key0;
  
  public final String key_typeId;
  
  public final String legalFormUid;
  
  public final String nogaCode1Uid;
  
  public final String nogaCode2Uid;
  
  public final String nogaCode3Uid;
  
  public final String nogaCode4Uid;
  
  public final String numberOfEmployeesUid;
  
  public final String organizationalTypeUid;
  
  public final String phoneNumberStarred;
  
  public final String statusUid;
  
  public final String turnover;
  
  public final String urlStarred;

  /**
   * Passing null gives unqualified names: TABLE is plain "BsiXExtKuBaData" and each property field
   * has no prefix.
   */
  public BsiXExtKuBaData_aliased() {
    this((String) null);
  }

  public BsiXExtKuBaData_aliased(String alias) {
    // With alias "d", TABLE becomes "BsiXExtKuBaData AS d", companyTypeUid becomes
    // "d.companyTypeUid" and key_key0 becomes "d.key.key0". Only null skips the prefix.
    String aliasStr1 = (alias != null) ? " AS " + alias : "";
    String aliasStr2 = (alias != null) ? alias + "." : "";
    // ALIAS keeps the raw argument, so it stays null for the unaliased form.
    ALIAS = alias;
    TABLE = "BsiXExtKuBaData" + aliasStr1;

    companyTypeUid = aliasStr2 + "companyTypeUid";
    
    emailStarred = aliasStr2 + "emailStarred";
    
    evtImport = aliasStr2 + "evtImport";
    
    evtProspect = aliasStr2 + "evtProspect";
    
    faxNumberStarred = aliasStr2 + "faxNumberStarred";
    
    federalCompanyId = aliasStr2 + "federalCompanyId";
    
    foundingYear = aliasStr2 + "foundingYear";
    
    hrNo = aliasStr2 + "hrNo";
    
    key = aliasStr2 + "key";
    
    key_key0 = aliasStr2 + "key.key0";
    
    key_typeId = aliasStr2 + "key.typeId";
    
    legalFormUid = aliasStr2 + "legalFormUid";
    
    nogaCode1Uid = aliasStr2 + "nogaCode1Uid";
    
    nogaCode2Uid = aliasStr2 + "nogaCode2Uid";
    
    nogaCode3Uid = aliasStr2 + "nogaCode3Uid";
    
    nogaCode4Uid = aliasStr2 + "nogaCode4Uid";
    
    numberOfEmployeesUid = aliasStr2 + "numberOfEmployeesUid";
    
    organizationalTypeUid = aliasStr2 + "organizationalTypeUid";
    
    phoneNumberStarred = aliasStr2 + "phoneNumberStarred";
    
    statusUid = aliasStr2 + "statusUid";
    
    turnover = aliasStr2 + "turnover";
    
    urlStarred = aliasStr2 + "urlStarred";
    
  }

  /**
   * Returning TABLE means concatenating an instance into query text inserts the entity name
   * together with its " AS alias" clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
