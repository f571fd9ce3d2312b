// Replacement for the Samba Offer API (REST) the SL offer is sent to: keeps each offer it is posted (a new source offer id
// makes a new offer, a known one updates it), numbers the offers and answers with the offer's Id.
package outside;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.fasterxml.jackson.databind.JsonNode;

public class OfferApiServer extends JsonServlet {
  private static final long serialVersionUID = 1L;

  /** source offer id -> offer id */
  private final Map<String, Integer> m_ids = new LinkedHashMap<String, Integer>();
  /** offer id -> the offer as last posted */
  private final Map<Integer, JsonNode> m_offers = new LinkedHashMap<Integer, JsonNode>();

  public synchronized List<JsonNode> getOffers() {
    return new ArrayList<JsonNode>(m_offers.values());
  }

  @Override
  protected synchronized void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException {
    JsonNode offer = read(req, res);
    if (offer == null) {
      return;
    }
    String source = offer.path("sourceOfferId").asText();
    String missing = offer.path("customerComplexNumber").asInt() <= 0 ? "customer complex number"
        : offer.path("contractAddress").path("sambaCustomerNumber").asInt() <= 0 ? "Samba customer of the contract address"
            : source.isEmpty() ? "source offer id" : offer.path("offerPositions").size() == 0 ? "offer position" : null;
    for (JsonNode position : offer.path("offerPositions")) {
      if (position.path("articleCode").asText().isEmpty()) {
        missing = "article code of a position";
      }
    }
    if (missing != null) {
      error(res, HttpServletResponse.SC_BAD_REQUEST, "missing " + missing);
      return;
    }
    Integer id = m_ids.computeIfAbsent(source, s -> m_ids.size() + 1);
    m_offers.put(id, offer);
    write(res, HttpServletResponse.SC_OK, MAPPER.createObjectNode().put("Id", id));
  }
}
