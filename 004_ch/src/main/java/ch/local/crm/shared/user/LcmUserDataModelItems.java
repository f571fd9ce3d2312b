/*
 * Declares marker classes for the user data model as nested classes of a holder. The entities use
 * two bases: the two created-by entities extend the core entity type, while the six lead and
 * structure sales role entities extend the user entity base of UserDataModelItems; all five
 * attributes extend the core attribute type.
 */
package ch.local.crm.shared.user;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.user.UserDataModelItems;

/**
 * The entities and attributes of the User data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmUserDataModelItems {

  /**
   * Private, and the class is final, so the holder is never instantiated or subclassed; it serves
   * only as the enclosing scope of its nested classes.
   */
  private LcmUserDataModelItems() {
  }

  public static class LcmCompanyCreatedByUserEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmLeadRegionDirectorUserEntity extends UserDataModelItems.AbstractUserEntity {
  }

  public static class LcmLeadRegionLeaderUserEntity extends UserDataModelItems.AbstractUserEntity {
  }

  public static class LcmLeadResponsibleUserEntity extends UserDataModelItems.AbstractUserEntity {
  }

  public static class LcmPersonCreatedByUserEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmStructureSalesRegionDirectorUserEntity extends UserDataModelItems.AbstractUserEntity {
  }

  public static class LcmStructureSalesRegionLeaderUserEntity extends UserDataModelItems.AbstractUserEntity {
  }

  public static class LcmStructureSalesResponsibleUserEntity extends UserDataModelItems.AbstractUserEntity {
  }

  public static class MaxRowCountAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class UserAddressChangeNotificationAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class UserEmpKeyAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class UserEmpNoAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class UserTeamAttribute extends AbstractCoreDataModelAttribute {
  }
}
