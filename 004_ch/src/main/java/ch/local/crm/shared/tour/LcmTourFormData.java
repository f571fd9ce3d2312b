/*
 * Scout form data for one tour. Three values are properties: the tour key, the semaphore token and
 * the set of parent structure sales Uids. The remaining values are fields (name, dates, structure
 * sales, creator, notes) plus a locked-by box. Every getter fetches its holder by class. Property
 * values can be read and written directly, while field getters return the holder, whose value is
 * read with getValue.
 */
package ch.local.crm.shared.tour;

import com.drasavo.crm.shared.core.common.semaphore.AbstractLockedByBoxData;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;
import java.util.Set;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * A tour of a sales structure node: name, period, notes, creator; the lock of the form and who holds it.
 */
public class LcmTourFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public LcmTourKeyProperty getLcmTourKeyProperty() {
    return getPropertyByClass(LcmTourKeyProperty.class);
  }

  /**
   * Reads the property holder each time; null until a key is set.
   */
  public LcmTourKey getLcmTourKey() {
    return getLcmTourKeyProperty().getValue();
  }

  public void setLcmTourKey(LcmTourKey lcmTourKey) {
    getLcmTourKeyProperty().setValue(lcmTourKey);
  }

  public SemaphoreProperty getSemaphoreProperty() {
    return getPropertyByClass(SemaphoreProperty.class);
  }

  /**
   * The semaphore token is kept as a property, so it travels with the form data between calls
   * without being a visible field.
   */
  public SemaphoreToken getSemaphore() {
    return getSemaphoreProperty().getValue();
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    getSemaphoreProperty().setValue(semaphore);
  }

  public StructureSalesParentUidsProperty getStructureSalesParentUidsProperty() {
    return getPropertyByClass(StructureSalesParentUidsProperty.class);
  }

  /**
   * Returns the stored Set as it is, with no copy, and null until one is set.
   */
  public Set<Uid> getStructureSalesParentUids() {
    return getStructureSalesParentUidsProperty().getValue();
  }

  public void setStructureSalesParentUids(Set<Uid> structureSalesParentUids) {
    getStructureSalesParentUidsProperty().setValue(structureSalesParentUids);
  }

  /**
   * Returns the field holder, not the name String; call getValue on it for the text.
   */
  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public StartDate getStartDate() {
    return getFieldByClass(StartDate.class);
  }

  /**
   * Nothing here checks the end date against the start date; both are independent Date fields.
   */
  public EndDate getEndDate() {
    return getFieldByClass(EndDate.class);
  }

  public StructureSales getStructureSales() {
    return getFieldByClass(StructureSales.class);
  }

  /**
   * Holder built on the core locked-by box data, kept next to the semaphore token.
   */
  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  public CreatedByUser getCreatedByUser() {
    return getFieldByClass(CreatedByUser.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public static class LcmTourKeyProperty extends AbstractPropertyData<LcmTourKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class SemaphoreProperty extends AbstractPropertyData<SemaphoreToken> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Typed as a Set, so duplicate parent Uids collapse into one entry.
   */
  public static class StructureSalesParentUidsProperty extends AbstractPropertyData<Set<Uid>> {
    private static final long serialVersionUID = 1L;
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class StartDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EndDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a single structure sales Uid, while StructureSalesParentUidsProperty holds a set of
   * them.
   */
  public static class StructureSales extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class CreatedByUser extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class LockedByBox extends AbstractLockedByBoxData {
    private static final long serialVersionUID = 1L;
  }
}
