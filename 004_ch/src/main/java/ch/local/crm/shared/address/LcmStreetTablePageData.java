/*
 * Transports the rows of the street table page. Each row carries a street's key, language, zip
 * code, city, origin, type, name, active and official flags, creator, external key, street number
 * and referenced street number. addRow and getRows return rows typed as the nested row class.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the street table page.
 */
public class LcmStreetTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmStreetTableRowData[] getRows() {
    // Returns the parent's rows typed as this page's row class.
    return (LcmStreetTableRowData[]) super.getRows();
  }

  @Override
  public LcmStreetTableRowData addRow() {
    // Appends a row and returns it typed, so its setters can be called directly.
    return (LcmStreetTableRowData) super.addRow();
  }

  public static class LcmStreetTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The street's typed key; the other columns are plain values.
     */
    private LcmStreetKey m_lcmStreetKey;
    /**
     * Language, origin and type are code uids, while the street bean keeps its language as text.
     */
    private Uid m_language;
    /**
     * Six-digit zip code as text, in the same form as in the postal address bean.
     */
    private String m_zipCode6;
    private String m_city;
    private Uid m_origin;
    private Uid m_type;
    private String m_streetName;
    /**
     * Active and official are Boolean objects and may be null as well as true or false.
     */
    private Boolean m_active;
    /**
     * The creator is a user key, not a name.
     */
    private UserKey m_creator;
    private Boolean m_official;
    private String m_streetExtKey;
    private String m_streetNo;
    /**
     * Held as text like the street number, not as a key.
     */
    private String m_referencedStreetNo;

    public LcmStreetKey getLcmStreetKey() {
      return m_lcmStreetKey;
    }

    public void setLcmStreetKey(LcmStreetKey lcmStreetKey) {
      m_lcmStreetKey = lcmStreetKey;
    }

    public Uid getLanguage() {
      return m_language;
    }

    public void setLanguage(Uid language) {
      m_language = language;
    }

    public String getZipCode6() {
      return m_zipCode6;
    }

    public void setZipCode6(String zipCode6) {
      m_zipCode6 = zipCode6;
    }

    public String getCity() {
      return m_city;
    }

    public void setCity(String city) {
      m_city = city;
    }

    public Uid getOrigin() {
      return m_origin;
    }

    public void setOrigin(Uid origin) {
      m_origin = origin;
    }

    public Uid getType() {
      return m_type;
    }

    public void setType(Uid type) {
      m_type = type;
    }

    public String getStreetName() {
      return m_streetName;
    }

    public void setStreetName(String streetName) {
      m_streetName = streetName;
    }

    public Boolean getActive() {
      return m_active;
    }

    public void setActive(Boolean active) {
      m_active = active;
    }

    public UserKey getCreator() {
      return m_creator;
    }

    public void setCreator(UserKey creator) {
      m_creator = creator;
    }

    public Boolean getOfficial() {
      return m_official;
    }

    public void setOfficial(Boolean official) {
      m_official = official;
    }

    public String getStreetExtKey() {
      return m_streetExtKey;
    }

    public void setStreetExtKey(String streetExtKey) {
      m_streetExtKey = streetExtKey;
    }

    public String getStreetNo() {
      return m_streetNo;
    }

    public void setStreetNo(String streetNo) {
      m_streetNo = streetNo;
    }

    public String getReferencedStreetNo() {
      return m_referencedStreetNo;
    }

    public void setReferencedStreetNo(String referencedStreetNo) {
      m_referencedStreetNo = referencedStreetNo;
    }
  }
}
