/*
 * Form data for picking the icon of one status code. A property carries the status code's uid, and
 * the icon chooser field holds the icon as a string. The uid accessors read and write the property
 * value, so there is one stored value for the uid.
 */
package ch.local.crm.shared.cti.forms;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * The icon of one CTI status code.
 */
public class LcmCtiStatusIconsFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public UcUidProperty getUcUidProperty() {
    return getPropertyByClass(UcUidProperty.class);
  }

  public Uid getUcUid() {
    return getUcUidProperty().getValue();
  }

  public void setUcUid(Uid ucUid) {
    getUcUidProperty().setValue(ucUid);
  }

  public IconChooser getIconChooser() {
    return getFieldByClass(IconChooser.class);
  }

  public static class UcUidProperty extends AbstractPropertyData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class IconChooser extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
