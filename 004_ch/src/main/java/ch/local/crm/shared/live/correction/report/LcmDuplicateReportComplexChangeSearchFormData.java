/*
 * Search criteria of the complex change page: all base criteria plus the target complex name and
 * number, each a String field data found by getFieldByClass.
 */
package ch.local.crm.shared.live.correction.report;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Search form of the complex change page: also the target complex.
 */
public class LcmDuplicateReportComplexChangeSearchFormData extends AbstractLcmDuplicateReportSearchFormData {
  private static final long serialVersionUID = 1L;

  public TargetComplexName getTargetComplexName() {
    return getFieldByClass(TargetComplexName.class);
  }

  public TargetComplexNo getTargetComplexNo() {
    return getFieldByClass(TargetComplexNo.class);
  }

  public static class TargetComplexName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class TargetComplexNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
