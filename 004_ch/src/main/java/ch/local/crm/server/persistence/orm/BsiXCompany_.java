package ch.local.crm.server.persistence.orm;

import javax.annotation.Generated;

import com.drasavo.crm.server.core.company.BsiCompany_;

public interface BsiXCompany_ extends BsiCompany_ {
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String TABLE = "BsiXCompany";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String advisoryStatusUid = "advisoryStatusUid";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String areaUid = "areaUid";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String complexNo = "complexNo";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String customerCategoryUid = "customerCategoryUid";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String evtInactive = "evtInactive";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String hidden = "hidden";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String locked = "locked";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String nogaCodeUid = "nogaCodeUid";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String partnername = "partnername";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String salesRegionUid = "salesRegionUid";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String sector = "sector";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String structureSalesUid = "structureSalesUid";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String subRegionUid = "subRegionUid";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String tentative = "tentative";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String vatWaiver = "vatWaiver";
}
