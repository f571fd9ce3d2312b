// Stand-in for the host platform's SeriesPatternRecurrenceCodeType: how a series pattern repeats (every n minutes, days or months).
package com.drasavo.crm.shared.core.common.seriespattern;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class SeriesPatternRecurrenceCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 300400L;

  public static class MinutelyCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300401L;
    public static final Uid UID = Uid.create(ID, SeriesPatternRecurrenceCodeType.class);
  }

  public static class DailyCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300402L;
    public static final Uid UID = Uid.create(ID, SeriesPatternRecurrenceCodeType.class);
  }

  public static class MonthlySpecificDayCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300403L;
    public static final Uid UID = Uid.create(ID, SeriesPatternRecurrenceCodeType.class);
  }
}
