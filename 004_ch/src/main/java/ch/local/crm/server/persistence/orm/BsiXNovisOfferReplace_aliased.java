/*
 * Alias-aware version of those names: each final field is fixed once in the constructor, so query
 * text can qualify every property with one table alias.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXNovisOfferReplace_aliased {

 public final String ALIAS;
 public final String TABLE;
 public final String contractRefNo;
 public final String createOfferKey;
 public final String key;

  public BsiXNovisOfferReplace_aliased(){
    this((String)null);
  }

  public BsiXNovisOfferReplace_aliased(String aliasName){
     // With alias "o", TABLE becomes "BsiXNovisOfferReplace AS o" and key becomes "o.key"; a null
     // alias leaves all names bare.
     String toAliased = aliasName != null?" AS "+aliasName:"";
     String aliasPrefix = aliasName != null?aliasName+".":"";
     ALIAS = aliasName;
     TABLE = "BsiXNovisOfferReplace"+toAliased;
     contractRefNo = aliasPrefix+"contractRefNo";
     createOfferKey = aliasPrefix+"createOfferKey";
     key = aliasPrefix+"key";

  }

  @Override
  public String toString(){
   return TABLE;
  }
}
