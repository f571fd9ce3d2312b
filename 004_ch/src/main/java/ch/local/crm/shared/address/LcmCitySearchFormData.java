/*
 * Holds the criteria of a city search as field data, each read by class through getFieldByClass.
 * Uid fields carry code values, Boolean fields carry yes/no choices that may also be empty, and
 * Date fields come in from/to pairs. The class has no logic of its own: each getter only returns
 * the instance of its nested type.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The search form of cities of this project: zip code (6 digits), directory and location, distribution area, sales structure, location size, zip type and language, official, validity and customer service center opening dates.
 */
public class LcmCitySearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * This zip code criterion holds a String value, not a number.
   */
  public LcmZipCode6 getLcmZipCode6() {
    return getFieldByClass(LcmZipCode6.class);
  }

  public Directory getDirectory() {
    return getFieldByClass(Directory.class);
  }

  public DirectoryLocation getDirectoryLocation() {
    return getFieldByClass(DirectoryLocation.class);
  }

  public StructureSales getStructureSales() {
    return getFieldByClass(StructureSales.class);
  }

  public DistributionArea getDistributionArea() {
    return getFieldByClass(DistributionArea.class);
  }

  public LocationSize getLocationSize() {
    return getFieldByClass(LocationSize.class);
  }

  public ZipTypeCode getZipTypeCode() {
    return getFieldByClass(ZipTypeCode.class);
  }

  /**
   * Active and Official are Boolean, not boolean, so each can hold null as well as true or false.
   */
  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  /**
   * By their names, these four date fields form two from/to pairs, one for CscOpenFrom and one for
   * CscOpenTo. Each bound is its own field and is set on its own.
   */
  public CscOpenFromDateFrom getCscOpenFromDateFrom() {
    return getFieldByClass(CscOpenFromDateFrom.class);
  }

  public CscOpenFromDateTo getCscOpenFromDateTo() {
    return getFieldByClass(CscOpenFromDateTo.class);
  }

  public CscOpenToDateFrom getCscOpenToDateFrom() {
    return getFieldByClass(CscOpenToDateFrom.class);
  }

  public CscOpenToDateTo getCscOpenToDateTo() {
    return getFieldByClass(CscOpenToDateTo.class);
  }

  /**
   * The zip validity pair is ZipValidFromDateFrom with ZipValidFromTo. The two names follow
   * different patterns, so search for both spellings when renaming.
   */
  public ZipValidFromDateFrom getZipValidFromDateFrom() {
    return getFieldByClass(ZipValidFromDateFrom.class);
  }

  public ZipValidFromTo getZipValidFromTo() {
    return getFieldByClass(ZipValidFromTo.class);
  }

  /**
   * ZipLanguage holds a Uid code value, like the other code criteria above.
   */
  public ZipLanguage getZipLanguage() {
    return getFieldByClass(ZipLanguage.class);
  }

  public Official getOfficial() {
    return getFieldByClass(Official.class);
  }

  public static class LcmZipCode6 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Directory extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class DirectoryLocation extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class StructureSales extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class DistributionArea extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class LocationSize extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class ZipTypeCode extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class CscOpenFromDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class CscOpenFromDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class CscOpenToDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class CscOpenToDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ZipValidFromDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ZipValidFromTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ZipLanguage extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Official, like Active, can hold three values because it is a Boolean.
   */
  public static class Official extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
