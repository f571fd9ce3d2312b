package ch.local.crm.server.persistence.orm;

/**
 * Enthält Aliase der Datenbanktabelle 'BsiXOfferChange' für jedes Attribute der Hibernate Entity {@link BsiXOfferChange}.
 *
 * @generated This class is part of the framework's generated code, do not change.
 */
public class BsiXOfferChange_aliased {
  /**
   * Alias für die Datenbanktabelle: "BsiXOfferChange"
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String ALIAS;

  /**
   * Name der Datenbanktabelle: "BsiXOfferChange ALIAS"
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String TABLE;

  /**
   * Name des Attributs {@link BsiXOfferChange#getChangeUid()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String changeUid;

  /**
   * Name des Attributs {@link BsiXOfferChange#getChangeUserKey()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String changeUserKey;

  /**
   * Name des Attributs {@link BsiXOfferChange#getCompleteFormdata()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String completeFormdata;

  /**
   * Name des Attributs {@link BsiXOfferChange#getEvtChange()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String evtChange;

  /**
   * Name des Attributs {@link BsiXOfferChange#getFormdataSer()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String formdataSer;

  /**
   * Name des Attributs {@link BsiXOfferChange#getItemKey()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String itemKey;

  /**
   * Name des Attributs {@link BsiXOfferChange#getKey()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String key;

  /**
   * Name des Attributs {@link BsiXOfferChange#getStatusUid()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String statusUid;

  /**
   * Name des Attributs {@link BsiXOfferChange#getVersionId()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String versionId;

  /**
   * Name des Attributs {@link BsiXOfferChange#getJoinChangePerson()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String joinChangePerson;

  /**
   * Name des Attributs {@link BsiXOfferChange#getJoinChangeUser()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String joinChangeUser;

  /**
   * Name des Attributs {@link BsiXOfferChange#getJoinItem()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String joinItem;

  /**
   * Erzeugt die Aliase {@link BsiXOfferChange_aliased}.
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public BsiXOfferChange_aliased() {
    this(null);
  }

  /**
   * Erzeugt die Aliase {@link BsiXOfferChange_aliased} mit dem gegebenen Namen.
   *
   * @param alias Der SQL-Alias, der verwendet werden soll
   * @generated This member is part of the framework's generated code, do not change.
   */
  public BsiXOfferChange_aliased(final String alias) {
    final String aliasDecl = alias != null ? (" AS " + alias) : "";
    final String aliasQualifier = alias != null ? (alias + ".") : "";

    this.ALIAS = alias;
    this.TABLE = BsiXOfferChange_.TABLE + aliasDecl;

    this.changeUid = aliasQualifier + BsiXOfferChange_.changeUid;
    this.changeUserKey = aliasQualifier + BsiXOfferChange_.changeUserKey;
    this.completeFormdata = aliasQualifier + BsiXOfferChange_.completeFormdata;
    this.evtChange = aliasQualifier + BsiXOfferChange_.evtChange;
    this.formdataSer = aliasQualifier + BsiXOfferChange_.formdataSer;
    this.itemKey = aliasQualifier + BsiXOfferChange_.itemKey;
    this.key = aliasQualifier + BsiXOfferChange_.key;
    this.statusUid = aliasQualifier + BsiXOfferChange_.statusUid;
    this.versionId = aliasQualifier + BsiXOfferChange_.versionId;
    this.joinChangePerson = aliasQualifier + BsiXOfferChange_.joinChangePerson;
    this.joinChangeUser = aliasQualifier + BsiXOfferChange_.joinChangeUser;
    this.joinItem = aliasQualifier + BsiXOfferChange_.joinItem;
  }

  /**
   * Gibt den SQL-Alias für die Datenbanktabelle des Hibernate Entities 'BsiXOfferChange' zurück, z.B. in einem SQL-Query
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  @Override
  public String toString() {
    return this.TABLE;
  }
}
