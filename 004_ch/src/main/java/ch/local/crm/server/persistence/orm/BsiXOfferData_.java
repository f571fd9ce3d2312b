package ch.local.crm.server.persistence.orm;

/**
 * Enthält die Datenbank-Schema-artefakte für Hibernate Entity 'BsiXOfferData'.
 *
 * @generated
 */
@SuppressWarnings("all")
public interface BsiXOfferData_ {

  /**
   * Name der Datenbanktabelle: "BsiXOfferData"
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String TABLE = "BsiXOfferData";

  /**
   * Name des Attributs {@link BsiXOfferData#getKey()}.
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String key = "key";

  /**
   * Name des Attributs {@link BsiXOfferData#getStatusUid()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String statusUid = "statusUid";

}
