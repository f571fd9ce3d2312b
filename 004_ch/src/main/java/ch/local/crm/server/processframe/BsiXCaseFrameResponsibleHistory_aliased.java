/*
 * Builds the same entity and property names as the constant interface, prefixed with an optional
 * query alias so one query can refer to several instances of the entity. The alias is fixed at
 * construction, and toString yields the entity name for a from clause.
 */
package ch.local.crm.server.processframe;

@SuppressWarnings("all")
public class BsiXCaseFrameResponsibleHistory_aliased {
  public final String ALIAS;

  public final String TABLE;

  public final String caseFrameKey;

  public final String changeUserKey;

  public final String durationSeconds;

  public final String evtEnd;

  public final String evtStart;

  public final String key;

  public final String responsibleTeamRoleUid;

  public final String responsibleTeamUid;

  public final String responsibleUid;

  public final String responsibleUserKey;

  public BsiXCaseFrameResponsibleHistory_aliased() {
    this(null);
  }

  public BsiXCaseFrameResponsibleHistory_aliased(final String aliased) {
    // With the alias "h", TABLE becomes "BsiXCaseFrameResponsibleHistory AS h" and key becomes
    // "h.key". With null, every name stays bare and ALIAS stays null.
    String alias = aliased != null ? " AS " + aliased : "";
    String aliasedProp = aliased != null ? aliased + "." : "";
    this.ALIAS = aliased;
    this.TABLE = "BsiXCaseFrameResponsibleHistory" + alias;
    this.caseFrameKey = aliasedProp + "caseFrameKey";
    this.changeUserKey = aliasedProp + "changeUserKey";
    this.durationSeconds = aliasedProp + "durationSeconds";
    this.evtEnd = aliasedProp + "evtEnd";
    this.evtStart = aliasedProp + "evtStart";
    this.key = aliasedProp + "key";
    this.responsibleTeamRoleUid = aliasedProp + "responsibleTeamRoleUid";
    this.responsibleTeamUid = aliasedProp + "responsibleTeamUid";
    this.responsibleUid = aliasedProp + "responsibleUid";
    this.responsibleUserKey = aliasedProp + "responsibleUserKey";
  }

  @Override
  public String toString() {
    // Returning TABLE lets an instance be concatenated directly into a query string, alias
    // included.
    return this.TABLE;
  }
}
