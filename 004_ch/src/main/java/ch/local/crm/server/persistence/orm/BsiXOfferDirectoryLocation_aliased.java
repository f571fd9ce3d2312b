package ch.local.crm.server.persistence.orm;

/**
 * Enthält Aliase der Datenbanktabelle 'BsiXOfferDirectoryLocation' für jedes Attribute der Hibernate Entity {@link BsiXOfferDirectoryLocation}.
 *
 * @generated This class is part of the framework's generated code, do not change.
 */
public class BsiXOfferDirectoryLocation_aliased {
  /**
   * Alias für die Datenbanktabelle: "BsiXOfferDirectoryLocation"
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String ALIAS;

  /**
   * Name der Datenbanktabelle: "BsiXOfferDirectoryLocation ALIAS"
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String TABLE;

  /**
   * Name des Attributs {@link BsiXOfferDirectoryLocation#getDirectoryLocationUid()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String directoryLocationUid;

  /**
   * Name des Attributs {@link BsiXOfferDirectoryLocation#getKey()}.
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public final String key;

  /**
   * Erzeugt die Aliase {@link BsiXOfferDirectoryLocation_aliased}.
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public BsiXOfferDirectoryLocation_aliased() {
    this(null);
  }

  /**
   * Erzeugt die Aliase {@link BsiXOfferDirectoryLocation_aliased} mit dem gegebenen Namen.
   *
   * @param alias Der SQL-Alias, der verwendet werden soll
   * @generated This member is part of the framework's generated code, do not change.
   */
  public BsiXOfferDirectoryLocation_aliased(final String alias) {
    final String aliasDecl = alias != null ? (" AS " + alias) : "";
    final String aliasQualifier = alias != null ? (alias + ".") : "";

    this.ALIAS = alias;
    this.TABLE = BsiXOfferDirectoryLocation_.TABLE + aliasDecl;

    this.directoryLocationUid = aliasQualifier + BsiXOfferDirectoryLocation_.directoryLocationUid;
    this.key = aliasQualifier + BsiXOfferDirectoryLocation_.key;
  }

  /**
   * Gibt den SQL-Alias für die Datenbanktabelle des Hibernate Entities 'BsiXOfferDirectoryLocation' zurück, z.B. in einem SQL-Query
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  @Override
  public String toString() {
    return this.TABLE;
  }
}
