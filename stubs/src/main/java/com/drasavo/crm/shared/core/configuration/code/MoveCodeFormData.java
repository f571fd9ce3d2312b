// Stand-in for the host platform's MoveCodeFormData: the form that moves a code of the code table below another code of its type.
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class MoveCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_ucUid;

  /**
   * The code that is moved.
   */
  public Uid getUcUid() {
    return m_ucUid;
  }

  public void setUcUid(Uid ucUid) {
    m_ucUid = ucUid;
  }

  public AttachBelow getAttachBelow() {
    return getFieldByClass(AttachBelow.class);
  }

  /**
   * The new parent code (the first one chosen); none: the code becomes a top-level code.
   */
  public static class AttachBelow extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }
}
