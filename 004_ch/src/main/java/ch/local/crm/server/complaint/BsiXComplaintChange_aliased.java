/*
 * Builds alias-qualified copies of the BsiXComplaintChange_ names so a query can refer to the
 * entity under a chosen alias; each instance fixes its alias at construction and all its fields
 * are final.
 */
package ch.local.crm.server.complaint;

public class BsiXComplaintChange_aliased {
  public final String ALIAS;
  public final String TABLE;

  //columns
  public final String changeUid;
  public final String changeUserKey;
  public final String completeFormdata;
  public final String evtChange;
  public final String formdataSer;
  public final String itemKey;
  public final String key;
  public final String versionId;

  //joins
  public final String joinChangePerson;
  public final String joinChangeUser;
  public final String joinItem;

  public BsiXComplaintChange_aliased() {
    this(null);
  }

  public BsiXComplaintChange_aliased(String alias) {
    // With alias c, TABLE becomes BsiXComplaintChange AS c and changeUid becomes c.changeUid; with
    // a null alias both prefixes are empty, so the plain names come back and ALIAS stays null.
    String aT = alias != null ? (" AS " + alias) : "";
    String aC = alias != null ? (alias + ".") : "";
    ALIAS = alias;
    TABLE = BsiXComplaintChange_.TABLE + aT;

    //columns
    changeUid = aC + BsiXComplaintChange_.changeUid;
    changeUserKey = aC + BsiXComplaintChange_.changeUserKey;
    completeFormdata = aC + BsiXComplaintChange_.completeFormdata;
    evtChange = aC + BsiXComplaintChange_.evtChange;
    formdataSer = aC + BsiXComplaintChange_.formdataSer;
    itemKey = aC + BsiXComplaintChange_.itemKey;
    key = aC + BsiXComplaintChange_.key;
    versionId = aC + BsiXComplaintChange_.versionId;

    //joins
    joinChangePerson = aC + BsiXComplaintChange_.joinChangePerson;
    joinChangeUser = aC + BsiXComplaintChange_.joinChangeUser;
    joinItem = aC + BsiXComplaintChange_.joinItem;
  }

  @Override
  public String toString() {
    // Returning TABLE lets an instance be concatenated straight into a from clause, alias
    // included.
    return TABLE;
  }
}
