/*
 * Constants naming the IBAN entity and its properties, including the two parts derived from the
 * composite key.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXIban_ {
  String TABLE = "BsiXIban";

  String statusUid = "statusUid";

  String compositeKey = "compositeKey";

  String bankInformationKey = "bankInformationKey";

  String createDate = "createDate";

  String ibanNo = "ibanNo";

  String validTo = "validTo";

}
