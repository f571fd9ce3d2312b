// Stand-in for the host platform's MergePersonFormData: which person (old) is merged into which (new).
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class MergePersonFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public OldPerson getOldPerson() {
    return getFieldByClass(OldPerson.class);
  }

  public NewPerson getNewPerson() {
    return getFieldByClass(NewPerson.class);
  }

  public static class OldPerson extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class NewPerson extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }
}
