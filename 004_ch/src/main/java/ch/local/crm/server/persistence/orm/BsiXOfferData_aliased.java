package ch.local.crm.server.persistence.orm;

/**
 * Enthält Aliase der Datenbanktabelle 'BsiXOfferData' für jedes Attribute der Hibernate Entity {@link BsiXOfferData}.
 *
 * @generated This class is part of the framework's generated code, do not change.
 */
public class BsiXOfferData_aliased {
  /**
   * Alias für die Datenbanktabelle: "BsiXOfferData"
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String ALIAS;

  /**
   * Name der Datenbanktabelle: "BsiXOfferData ALIAS"
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String TABLE;

  /**
   * Name des Attributs {@link BsiXOfferData#getKey()}.
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String key;

  /**
   * Name des Attributs {@link BsiXOfferData#getStatusUid()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String statusUid;

  /**
   * Erzeugt die Aliase {@link BsiXOfferData_aliased}.
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public BsiXOfferData_aliased() {
    this(null);
  }

  /**
   * Erzeugt die Aliase {@link BsiXOfferData_aliased} mit dem gegebenen Namen.
   *
   * @param alias Der SQL-Alias, der verwendet werden soll
   * @generated This member is part of the framework's generated code, do not change.
   */
  public BsiXOfferData_aliased(final String alias) {
    final String aliasDecl = alias != null ? (" AS " + alias) : "";
    final String aliasQualifier = alias != null ? (alias + ".") : "";

    this.ALIAS = alias;
    this.TABLE = BsiXOfferData_.TABLE + aliasDecl;

    this.key = aliasQualifier + BsiXOfferData_.key;
    this.statusUid = aliasQualifier + BsiXOfferData_.statusUid;
  }

  /**
   * Gibt den SQL-Alias für die Datenbanktabelle des Hibernate Entities 'BsiXOfferData' zurück, z.B. in einem SQL-Query
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  @Override
  public String toString() {
    return this.TABLE;
  }
}
