// Replacement for the postal location tool SOAP service (GetStreets, GetHouseNumbers, IsValidStreet, ValidateStreet,
// GetValidatedStreet): answers from a street directory (setting outside.locationtool.streets, a file or class path resource,
// default outside/streets.csv; lines placeId;zip;locationName;streetId;streetName;language;houseNumber,houseNumber,...).
package outside;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class LocationToolServer extends SoapServlet {
  private static final long serialVersionUID = 1L;
  public static final String NS = "http://tempuri.org/";
  public static final String DATA = "http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects";

  /** One street of the directory. */
  public static class DirectoryStreet {
    public int placeId;
    public int zip;
    public String locationName;
    public int streetId;
    public String streetName;
    public String language;
    public String[] houseNumbers;
  }

  private final List<DirectoryStreet> m_streets = new ArrayList<DirectoryStreet>();

  /**
   * @param directoryFile
   *          the street directory: a file or class path resource
   */
  public LocationToolServer(Map<String, String> users, String directoryFile) throws IOException {
    super(users);
    try (InputStream in = OutsideServers.open(directoryFile)) {
      for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\r?\\n")) {
        String[] f = line.split(";", -1);
        if (f.length >= 6 && !line.startsWith("#")) {
          DirectoryStreet s = new DirectoryStreet();
          s.placeId = Integer.parseInt(f[0].trim());
          s.zip = Integer.parseInt(f[1].trim());
          s.locationName = f[2].trim();
          s.streetId = Integer.parseInt(f[3].trim());
          s.streetName = f[4].trim();
          s.language = f[5].trim();
          s.houseNumbers = f.length > 6 && !f[6].trim().isEmpty() ? f[6].trim().split("\\s*,\\s*") : new String[0];
          m_streets.add(s);
        }
      }
    }
  }

  @Override
  protected Element answer(Element req, Document out) {
    String op = NS.equals(req.getNamespaceURI()) ? req.getLocalName() : "";
    Element res = out.createElementNS(NS, op + "Response");
    Element result = add(res, NS, op + "Result", null);
    Element in = child(req, null, "GetStreets".equals(op) || "GetHouseNumbers".equals(op) ? "inputParam" : "streetParam");
    if (in == null) {
      throw new IllegalArgumentException("unknown operation or missing parameter: " + req.getLocalName());
    }
    switch (op) {
      case "GetStreets":
        int max = number(in, "MaxRecord", Integer.MAX_VALUE);
        String query = text(in, "Query") == null ? "" : text(in, "Query").toLowerCase(Locale.ROOT).replace("*", "");
        for (DirectoryStreet s : m_streets) {
          if (s.placeId == number(in, "PlaceId", -1) && s.streetName.toLowerCase(Locale.ROOT).startsWith(query) && max-- > 0) {
            Element e = add(result, DATA, "LookupStreet", null);
            add(e, DATA, "Language", s.language);
            add(e, DATA, "StreetId", String.valueOf(s.streetId));
            add(e, DATA, "StreetName", s.streetName);
          }
        }
        return res;
      case "GetHouseNumbers":
        for (DirectoryStreet s : m_streets) {
          if (s.streetId == number(in, "StreetId", -1)) {
            for (String n : s.houseNumbers) {
              add(result, DATA, "HouseNr", n);
            }
          }
        }
        return res;
      case "IsValidStreet":
        result.setTextContent(String.valueOf(find(in) != null));
        return res;
      case "GetValidatedStreet":
        DirectoryStreet v = find(in);
        if (v != null) {
          result.setTextContent(v.streetName);
        }
        return res;
      case "ValidateStreet":
        DirectoryStreet s = find(in);
        if (s != null) {
          add(result, DATA, "LocationName", s.locationName);
          add(result, DATA, "Zip", String.valueOf(s.zip));
          add(result, DATA, "Language", s.language);
          add(result, DATA, "StreetId", String.valueOf(s.streetId));
          add(result, DATA, "StreetName", s.streetName);
        }
        return res;
      default:
        throw new IllegalArgumentException("unknown operation " + req.getLocalName());
    }
  }

  /**
   * The directory street the given street names (zip and name required; location, street id (not 0) and language when given).
   */
  private DirectoryStreet find(Element street) {
    String name = text(street, "StreetName");
    for (DirectoryStreet s : m_streets) {
      if (name != null && s.zip == number(street, "Zip", -1) && s.streetName.equalsIgnoreCase(name)
          && (text(street, "LocationName") == null || s.locationName.equalsIgnoreCase(text(street, "LocationName")))
          && (number(street, "StreetId", 0) == 0 || number(street, "StreetId", 0) == s.streetId)
          && (text(street, "Language") == null || s.language.equalsIgnoreCase(text(street, "Language")))) {
        return s;
      }
    }
    return null;
  }

  private static int number(Element parent, String name, int missing) {
    String t = text(parent, name);
    return t == null ? missing : Integer.parseInt(t);
  }
}
