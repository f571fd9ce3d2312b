/*
 * Holds the string names of the LcmConfigMapping entity and its properties for building query
 * text; the aliased class prefixes these names.
 */
package ch.local.crm.server.external.join;

public interface LcmConfigMapping_ {

  public static final String TABLE = "LcmConfigMapping";
  public static final String compositeKey = "compositeKey";
  public static final String extKey = "extKey";
  public static final String joinNr = "joinNr";
  public static final String ssId = "ssId";
  public static final String typeUid = "typeUid";
}
