// Stand-in for the host platform's WeekdayCodeType: the days of the week, and public holiday as a day type of its own.
package com.drasavo.crm.shared.core.common.seriespattern;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class WeekdayCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 300700L;

  public static class MondayCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300701L;
    public static final Uid UID = Uid.create(ID, WeekdayCodeType.class);
  }

  public static class TuesdayCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300702L;
    public static final Uid UID = Uid.create(ID, WeekdayCodeType.class);
  }

  public static class WednesdayCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300703L;
    public static final Uid UID = Uid.create(ID, WeekdayCodeType.class);
  }

  public static class ThursdayCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300704L;
    public static final Uid UID = Uid.create(ID, WeekdayCodeType.class);
  }

  public static class FridayCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300705L;
    public static final Uid UID = Uid.create(ID, WeekdayCodeType.class);
  }

  public static class SaturdayCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300706L;
    public static final Uid UID = Uid.create(ID, WeekdayCodeType.class);
  }

  public static class SundayCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300707L;
    public static final Uid UID = Uid.create(ID, WeekdayCodeType.class);
  }

  public static class PublicHolidayCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300708L;
    public static final Uid UID = Uid.create(ID, WeekdayCodeType.class);
  }
}
