package ch.local.crm.server.persistence.orm;

/**
 * Enthält die Datenbank-Schema-artefakte für Hibernate Entity 'BsiXOfferDirectoryLocation'.
 *
 * @generated This interface is part of the framework's generated code, do not change.
 */
@SuppressWarnings("all")
public interface BsiXOfferDirectoryLocation_ {

  /**
   * Name der Datenbanktabelle: "BsiXOfferDirectoryLocation"
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String TABLE = "BsiXOfferDirectoryLocation";

  /**
   * Name des Attributs {@link BsiXOfferDirectoryLocation#getCompositeKey()}.
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String compositeKey = "compositeKey";

  /**
   * Name des Attributs {@link BsiXOfferDirectoryLocation#getDirectoryLocationUid()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String directoryLocationUid = "directoryLocationUid";

  /**
   * Name des Attributs {@link BsiXOfferDirectoryLocation#getKey()}.
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String key = "key";

}
