/*
 * Entity and property name constants for BsiXUcDirectoryLanguage, matching its property-map keys,
 * used by find.
 */
package ch.local.crm.server.directory;

public interface BsiXUcDirectoryLanguage_ {

  public final static String TABLE         = "BsiXUcDirectoryLanguage";

  public final static String compositeKey  = "compositeKey";
  public final static String directoryUid  = "directoryUid";
  public final static String languageUid   = "languageUid";
}
