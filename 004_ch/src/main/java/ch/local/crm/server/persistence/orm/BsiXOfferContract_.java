package ch.local.crm.server.persistence.orm;

/**
 * Enthält die Datenbank-Schema-artefakte für Hibernate Entity 'BsiXOfferContract'.
 *
 * @generated
 */
@SuppressWarnings("all")
public interface BsiXOfferContract_ {

  /**
   * Name der Datenbanktabelle: "BsiXOfferContract"
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String TABLE = "BsiXOfferContract";

  /**
   * Name des Attributs {@link BsiXOfferContract#getCompositeKey()}.
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String compositeKey = "compositeKey";

  /**
   * Name des Attributs {@link BsiXOfferContract#getContractNo()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String contractNo = "contractNo";

  /**
   * Name des Attributs {@link BsiXOfferContract#getEvtUpdate()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String evtUpdate = "evtUpdate";

  /**
   * Name des Attributs {@link BsiXOfferContract#getMessage()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String message = "message";

  /**
   * Name des Attributs {@link BsiXOfferContract#getOfferKey()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String offerKey = "offerKey";

  /**
   * Name des Attributs {@link BsiXOfferContract#getSambaCustomerNo()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String sambaCustomerNo = "sambaCustomerNo";

  /**
   * Name des Attributs {@link BsiXOfferContract#getStatusUid()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String statusUid = "statusUid";

}
