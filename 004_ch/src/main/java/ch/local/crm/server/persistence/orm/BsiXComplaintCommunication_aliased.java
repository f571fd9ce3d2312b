/*
 * Holds the entity name and property names of BsiXComplaintCommunication as query strings. A
 * constructor alias qualifies every name, and without one each field keeps the bare name.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXComplaintCommunication_aliased {
  public final String ALIAS;
  public final String TABLE;
  /*
   * PROPERTIES
   */
  public final String communicationKey;
  public final String complaintKey;
  public final String compositeKey;
  /*
   * LAZY-LOADED JOINS
   */
  public final String joinCommunication;
  public final String joinComplaint;

  public BsiXComplaintCommunication_aliased() {
    // Passes a null alias, so TABLE is just the entity name and each property name has no prefix.
    this(null);
  }

  public BsiXComplaintCommunication_aliased(String alias) {
  /*
   * TABLE NAME
   */
    String aliasStr = alias != null ? (" AS " + alias) : "";
    // With alias "c", TABLE becomes "BsiXComplaintCommunication AS c" and complaintKey becomes
    // "c.complaintKey". With null, both pieces are empty strings.
    String prefix = alias != null ? (alias + ".") : "";
    ALIAS = alias;
    TABLE = "BsiXComplaintCommunication" + aliasStr;
    /*
     * PROPERTIES
     */
    communicationKey = prefix + "communicationKey";
    complaintKey = prefix + "complaintKey";
    compositeKey = prefix + "compositeKey";
    joinCommunication = prefix + "joinCommunication";
    joinComplaint = prefix + "joinComplaint";
  }

  @Override
  public String toString() {
    // Returning TABLE lets string concatenation insert the entity name together with its alias
    // clause.
    return TABLE;
  }
}
