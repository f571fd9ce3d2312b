/*
 * Property-name constants shared by BsiXS2Street's getters and setters, plus the entity name in
 * TABLE.
 */
package ch.local.crm.server.interfaces.street;

public interface BsiXS2Street_ {

  /**
   * The entity name BsiXS2Street. BsiXS2Street_aliased starts its TABLE from the same literal.
   */
  String TABLE = "BsiXS2Street";

  String compositeKey = "compositeKey";

  String interfacesLoadKey = "interfacesLoadKey";

  String interfacesRowKey = "interfacesRowKey";

  String cityKey = "cityKey";

  String key = "key";

  String languageUid = "languageUid";

  String offical = "offical";

  String onrp = "onrp";

  String strId = "strId";

  String strLokTyp = "strLokTyp";

  String strbezCoff = "strbezCoff";

  String strbezSpc = "strbezSpc";

  String streetHash = "streetHash";

  String streetName = "streetName";

  String streetNo = "streetNo";

  String streetTypeUid = "streetTypeUid";

}
