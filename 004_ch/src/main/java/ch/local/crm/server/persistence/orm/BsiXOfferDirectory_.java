package ch.local.crm.server.persistence.orm;

/**
 * Enthält die Datenbank-Schema-artefakte für Hibernate Entity 'BsiXOfferDirectory'.
 *
 * @generated This interface is part of the framework's generated code, do not change.
 */
@SuppressWarnings("all")
public interface BsiXOfferDirectory_ {

  /**
   * Name der Datenbanktabelle: "BsiXOfferDirectory"
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String TABLE = "BsiXOfferDirectory";

  /**
   * Name des Attributs {@link BsiXOfferDirectory#getCompositeKey()}.
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String compositeKey = "compositeKey";

  /**
   * Name des Attributs {@link BsiXOfferDirectory#getDirectoryUid()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String directoryUid = "directoryUid";

  /**
   * Name des Attributs {@link BsiXOfferDirectory#getKey()}.
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String key = "key";

}
