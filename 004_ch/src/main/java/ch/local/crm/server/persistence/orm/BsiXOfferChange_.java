package ch.local.crm.server.persistence.orm;

@SuppressWarnings("all")
public interface BsiXOfferChange_  {
  /**
   * Name der Datenbanktabelle: "BsiXOfferChange"
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String TABLE = "BsiXOfferChange";
  /**
   * Name des Attributs {@link BsiXOfferChange#getChangeUid()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String changeUid = "changeUid";
  /**
   * Name des Attributs {@link BsiXOfferChange#getChangeUserKey()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String changeUserKey = "changeUserKey";
  /**
   * Name des Attributs {@link BsiXOfferChange#getCompleteFormdata()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String completeFormdata = "completeFormdata";
  /**
   * Name des Attributs {@link BsiXOfferChange#getEvtChange()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String evtChange = "evtChange";
  /**
   * Name des Attributs {@link BsiXOfferChange#getFormdataSer()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String formdataSer = "formdataSer";
  /**
   * Name des Attributs {@link BsiXOfferChange#getItemKey()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String itemKey = "itemKey";
  /**
   * Name des Attributs {@link BsiXOfferChange#getKey()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String key = "key";
  /**
   * Name des Attributs {@link BsiXOfferChange#getStatusUid()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String statusUid = "statusUid";
  /**
   * Name des Attributs {@link BsiXOfferChange#getVersionId()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String versionId = "versionId";
  /**
   * Name des Attributs {@link BsiXOfferChange#getJoinChangePerson()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String joinChangePerson = "joinChangePerson";
  /**
   * Name des Attributs {@link BsiXOfferChange#getJoinChangeUser()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String joinChangeUser = "joinChangeUser";
  /**
   * Name des Attributs {@link BsiXOfferChange#getJoinItem()}
   *
   * @generated This member is part of the framework's generated code, do not change.
   */
  public static final String joinItem = "joinItem";
}
