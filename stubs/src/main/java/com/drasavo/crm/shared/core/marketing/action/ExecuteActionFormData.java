// Stand-in for the host platform's ExecuteActionFormData: how a marketing action is executed (now or by its job on a schedule, how many recipients, export of the executed ones).
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ExecuteActionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private ActionKey m_actionKey;
  private ActionOutputType m_actionOutputType;
  private SeriesPattern m_seriesPattern;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  public ActionOutputType getActionOutputType() {
    return m_actionOutputType;
  }

  public void setActionOutputType(ActionOutputType actionOutputType) {
    m_actionOutputType = actionOutputType;
  }

  /**
   * The schedule of an automatic execution (null: daily).
   */
  public SeriesPattern getSeriesPattern() {
    return m_seriesPattern;
  }

  public void setSeriesPattern(SeriesPattern seriesPattern) {
    m_seriesPattern = seriesPattern;
  }

  public ExecutionType getExecutionType() {
    return getFieldByClass(ExecutionType.class);
  }

  public ExecutionSize getExecutionSize() {
    return getFieldByClass(ExecutionSize.class);
  }

  public JobActive getJobActive() {
    return getFieldByClass(JobActive.class);
  }

  public AutomaticAssignement getAutomaticAssignement() {
    return getFieldByClass(AutomaticAssignement.class);
  }

  public ExportTypeBox getExportTypeBox() {
    return getFieldByClass(ExportTypeBox.class);
  }

  public DocumentSplittingBox getDocumentSplittingBox() {
    return getFieldByClass(DocumentSplittingBox.class);
  }

  /**
   * True: executed automatically by the action's job on its schedule; false: executed now.
   */
  public static class ExecutionType extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * At most this many recipients per automatic execution (null: all).
   */
  public static class ExecutionSize extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public static class JobActive extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class AutomaticAssignement extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class ExportTypeBox extends AbstractValueFieldData<ActionExecutionExportType> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The attributes by whose values the export is split into several documents.
   */
  public static class DocumentSplittingBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    public Attributes getAttributes() {
      return getFieldByClass(Attributes.class);
    }

    /**
     * The external ids of the attributes (e.g. "CompanyEntity/CompanyStatusAttribute").
     */
    public static class Attributes extends AbstractValueFieldData<String[]> {
      private static final long serialVersionUID = 1L;
    }
  }
}
