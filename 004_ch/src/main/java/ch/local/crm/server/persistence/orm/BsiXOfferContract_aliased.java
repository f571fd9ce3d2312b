package ch.local.crm.server.persistence.orm;

/**
 * Enthält Aliase der Datenbanktabelle 'BsiXOfferContract' für jedes Attribute der Hibernate Entity {@link BsiXOfferContract}.
 *
 * @generated This class is part of the framework's generated code, do not change.
 */
public class BsiXOfferContract_aliased {
  /**
   * Alias für die Datenbanktabelle: "BsiXOfferContract"
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String ALIAS;

  /**
   * Name der Datenbanktabelle: "BsiXOfferContract ALIAS"
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String TABLE;

  /**
   * Name des Attributs {@link BsiXOfferContract#getCompositeKey()}.
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String compositeKey;

  /**
   * Name des Attributs {@link BsiXOfferContract#getContractNo()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String contractNo;

  /**
   * Name des Attributs {@link BsiXOfferContract#getEvtUpdate()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String evtUpdate;

  /**
   * Name des Attributs {@link BsiXOfferContract#getMessage()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String message;

  /**
   * Name des Attributs {@link BsiXOfferContract#getOfferKey()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String offerKey;

  /**
   * Name des Attributs {@link BsiXOfferContract#getSambaCustomerNo()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String sambaCustomerNo;

  /**
   * Name des Attributs {@link BsiXOfferContract#getStatusUid()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String statusUid;

  /**
   * Erzeugt die Aliase {@link BsiXOfferContract_aliased}.
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public BsiXOfferContract_aliased() {
    this(null);
  }

  /**
   * Erzeugt die Aliase {@link BsiXOfferContract_aliased} mit dem gegebenen Namen.
   *
   * @param alias Der SQL-Alias, der verwendet werden soll
   * @generated This member is part of the framework's generated code, do not change.
   */
  public BsiXOfferContract_aliased(final String alias) {
    final String aliasDecl = alias != null ? (" AS " + alias) : "";
    final String aliasQualifier = alias != null ? (alias + ".") : "";

    this.ALIAS = alias;
    this.TABLE = BsiXOfferContract_.TABLE + aliasDecl;

    this.compositeKey = aliasQualifier + BsiXOfferContract_.compositeKey;
    this.contractNo = aliasQualifier + BsiXOfferContract_.contractNo;
    this.evtUpdate = aliasQualifier + BsiXOfferContract_.evtUpdate;
    this.message = aliasQualifier + BsiXOfferContract_.message;
    this.offerKey = aliasQualifier + BsiXOfferContract_.offerKey;
    this.sambaCustomerNo = aliasQualifier + BsiXOfferContract_.sambaCustomerNo;
    this.statusUid = aliasQualifier + BsiXOfferContract_.statusUid;
  }

  /**
   * Gibt den SQL-Alias für die Datenbanktabelle des Hibernate Entities 'BsiXOfferContract' zurück, z.B. in einem SQL-Query
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  @Override
  public String toString() {
    return this.TABLE;
  }
}
