// Replacement for the Silo-Sub2 places and prices REST service the SL offer loads an entry from: serves the places of a data
// file (setting outside.silosub2.data, default the class path resource outside/silosub2.json) with their contracts,
// products, directory cities and categories as linked resources, and prices a product with its reach extensions. It takes
// the bearer tokens of the RestSyncServer's token endpoint (client credentials grant).
package outside;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

public class SiloSub2Server extends JsonServlet {
  private static final long serialVersionUID = 1L;
  private static final String DIRECTORY_CITIES = "DIRECTORY_CITY_REACH_EXTENSIONS";
  private static final String CATEGORIES = "CATEGORY_REACH_EXTENSIONS";

  private final RestSyncServer m_tokens;
  /** kind (places, products, directory_cities, categories) -> id -> the item of the data file */
  private final Map<String, Map<String, JsonNode>> m_data = new HashMap<String, Map<String, JsonNode>>();

  /**
   * @param dataFile
   *          a file or class path resource: an object with the arrays places, products, directory_cities and categories,
   *          each item with its id; a place names its main_directory_city, its directory_cities and categories (the first is
   *          its main category) by id, and its contracts (type, contract_ref_id, product id)
   */
  public SiloSub2Server(RestSyncServer tokens, String dataFile) throws IOException {
    m_tokens = tokens;
    JsonNode data;
    try (InputStream in = OutsideServers.open(dataFile)) {
      data = MAPPER.readTree(in);
    }
    for (String kind : new String[]{"places", "products", "directory_cities", "categories"}) {
      Map<String, JsonNode> items = new HashMap<String, JsonNode>();
      for (JsonNode item : data.path(kind)) {
        items.put(item.path("id").asText(), item);
      }
      m_data.put(kind, items);
    }
  }

  @Override
  protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
    if (!m_tokens.authorized(req, res)) {
      return;
    }
    String path = req.getPathInfo() == null ? "" : req.getPathInfo();
    String base = base(req);
    JsonNode resource;
    if (path.matches("/places/[^/]+/contracts")) {
      resource = contracts(base, path.split("/")[2], number(req.getParameter("limit"), 20), number(req.getParameter("offset"), 0));
    }
    else if (path.matches("/places/[^/]+")) {
      resource = place(base, path.split("/")[2]);
    }
    else {
      resource = item(path);
    }
    if (resource == null) {
      error(res, HttpServletResponse.SC_NOT_FOUND, "no resource " + path);
      return;
    }
    write(res, HttpServletResponse.SC_OK, resource);
  }

  /**
   * The price of the product at the main directory city, with the reach extensions: each further directory city and each
   * category after the first (the main category comes with the product) adds its price.
   */
  @Override
  protected void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException {
    JsonNode body = m_tokens.authorized(req, res) ? read(req, res) : null;
    if (body == null) {
      return;
    }
    if (!"/prices".equals(req.getPathInfo())) {
      error(res, HttpServletResponse.SC_NOT_FOUND, "no resource " + req.getPathInfo());
      return;
    }
    String base = base(req);
    JsonNode product = linked(base, body.path("product"), "products");
    JsonNode mainCity = linked(base, body.path("main_directory_city"), "directory_cities");
    if (product == null || mainCity == null) {
      error(res, HttpServletResponse.SC_BAD_REQUEST, "product and main_directory_city must link a product and a directory city");
      return;
    }
    ObjectNode price = MAPPER.createObjectNode();
    ArrayNode extensions = MAPPER.createArrayNode();
    long total = product.path("price_in_cents").asLong();
    for (JsonNode extension : body.path("extensions")) {
      String type = extension.path("type").asText();
      boolean cities = DIRECTORY_CITIES.equals(type);
      if (!cities && !CATEGORIES.equals(type)) {
        error(res, HttpServletResponse.SC_BAD_REQUEST, "unknown extension type " + type);
        return;
      }
      long sum = 0;
      int i = 0;
      for (JsonNode link : extension.path(cities ? "directory_cities" : "categories")) {
        JsonNode item = linked(base, link, cities ? "directory_cities" : "categories");
        if (item == null) {
          error(res, HttpServletResponse.SC_BAD_REQUEST, "unknown " + link);
          return;
        }
        if (cities ? !item.equals(mainCity) : i++ > 0) {
          sum += item.path("price_in_cents").asLong();
        }
      }
      extensions.addObject().put("type", type).put("price_in_cents", sum);
      total += sum;
    }
    price.put("product_code", product.path("product_code").asText());
    price.put("total_price_in_cents", total);
    price.set("extensions", extensions);
    write(res, HttpServletResponse.SC_OK, price);
  }

  private ObjectNode place(String base, String id) {
    JsonNode data = m_data.get("places").get(id);
    if (data == null) {
      return null;
    }
    ObjectNode place = data.deepCopy();
    place.remove("directory_cities");
    place.remove("categories");
    place.putObject("contracts").put("href", base + "/places/" + id + "/contracts?limit=20");
    place.putObject("main_directory_city").put("href", base + "/directory_cities/" + data.path("main_directory_city").asText());
    ArrayNode cities = place.putArray("directory_city_relations");
    for (JsonNode city : data.path("directory_cities")) {
      cities.addObject().put("href", base + "/directory_cities/" + city.asText());
    }
    ArrayNode categories = place.putArray("category_relations");
    for (JsonNode category : data.path("categories")) {
      categories.addObject().put("href", base + "/categories/" + category.asText());
    }
    return place;
  }

  /** One page of the place's contracts, each linking its product. */
  private ObjectNode contracts(String base, String id, int limit, int offset) {
    JsonNode data = m_data.get("places").get(id);
    if (data == null) {
      return null;
    }
    JsonNode all = data.path("contracts");
    ObjectNode page = MAPPER.createObjectNode().put("total", all.size()).put("limit", limit).put("offset", offset);
    ArrayNode items = page.putArray("items");
    for (int i = offset; i < all.size() && i < offset + limit; i++) {
      ObjectNode contract = all.get(i).deepCopy();
      contract.putObject("product").put("href", base + "/products/" + all.get(i).path("product").asText());
      items.add(contract);
    }
    return page;
  }

  /** The product, directory city or category at the path (/kind/id). */
  private JsonNode item(String path) {
    String[] p = path.split("/");
    Map<String, JsonNode> items = p.length == 3 && !"places".equals(p[1]) ? m_data.get(p[1]) : null;
    return items == null ? null : items.get(p[2]);
  }

  /** The item of that kind the link's href names, null if it names none. */
  private JsonNode linked(String base, JsonNode link, String kind) {
    String href = link.path("href").asText();
    return href.startsWith(base + "/" + kind + "/") ? item(href.substring(base.length())) : null;
  }

  private static String base(HttpServletRequest req) {
    String url = req.getRequestURL().toString();
    return url.substring(0, url.length() - (req.getPathInfo() == null ? 0 : req.getPathInfo().length()));
  }

  private static int number(String value, int missing) {
    try {
      return value == null ? missing : Integer.parseInt(value.trim());
    }
    catch (NumberFormatException e) {
      return missing;
    }
  }
}
