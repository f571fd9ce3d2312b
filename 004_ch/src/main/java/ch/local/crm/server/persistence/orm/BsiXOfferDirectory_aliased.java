package ch.local.crm.server.persistence.orm;

/**
 * Enthält Aliase der Datenbanktabelle 'BsiXOfferDirectory' für jedes Attribute der Hibernate Entity {@link BsiXOfferDirectory}.
 *
 * @generated This class is part of the framework's generated code, do not change.
 */
public class BsiXOfferDirectory_aliased {
  /**
   * Alias für die Datenbanktabelle: "BsiXOfferDirectory"
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String ALIAS;

  /**
   * Name der Datenbanktabelle: "BsiXOfferDirectory ALIAS"
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String TABLE;

  /**
   * Name des Attributs {@link BsiXOfferDirectory#getDirectoryUid()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String directoryUid;

  /**
   * Name des Attributs {@link BsiXOfferDirectory#getKey()}.
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String key;

  /**
   * Erzeugt die Aliase {@link BsiXOfferDirectory_aliased}.
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public BsiXOfferDirectory_aliased() {
    this(null);
  }

  /**
   * Erzeugt die Aliase {@link BsiXOfferDirectory_aliased} mit dem gegebenen Namen.
   *
   * @param alias Der SQL-Alias, der verwendet werden soll
   * @generated This member is part of the framework's generated code, do not change.
   */
  public BsiXOfferDirectory_aliased(final String alias) {
    final String aliasDecl = alias != null ? (" AS " + alias) : "";
    final String aliasQualifier = alias != null ? (alias + ".") : "";

    this.ALIAS = alias;
    this.TABLE = BsiXOfferDirectory_.TABLE + aliasDecl;

    this.directoryUid = aliasQualifier + BsiXOfferDirectory_.directoryUid;
    this.key = aliasQualifier + BsiXOfferDirectory_.key;
  }

  /**
   * Gibt den SQL-Alias für die Datenbanktabelle des Hibernate Entities 'BsiXOfferDirectory' zurück, z.B. in einem SQL-Query
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  @Override
  public String toString() {
    return this.TABLE;
  }
}
