// Replacement for the Samba customer and contract system's SOAP services (address support: LCMcreateClient, LCMupdateClient,
// LCMlinkContract; contract service: CreateContract, EndContract): starts with the customers of a customer file (setting
// outside.samba.customers, default outside/samba-customers.csv), keeps the customers and contracts it is sent, numbers them
// and answers with the status (Ok, Warning, Error) and message the callers log.
package outside;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SambaServer extends SoapServlet {
  private static final long serialVersionUID = 1L;
  public static final String CORE = "urn:zalmerex:core";
  public static final String MS = "urn:zalmerex:ms";
  public static final String LOCAL = "urn:local-ch:core";

  /** A Samba customer: the CRM address it was made from, its address fields and its contracts. */
  public static class Customer {
    public Long lcmAddressNumber;
    public final Map<String, String> address = new HashMap<String, String>();
    public final List<Integer> contracts = new ArrayList<Integer>();
  }

  /** A Samba contract: its customer, the CRM's customer number, the CRM contract key, and how it ended (null: running). */
  public static class Contract {
    public int customerNumber;
    public Integer lcmCustomerNumber;
    public String contractKey;
    public String ending;
  }

  private final Map<Integer, Customer> m_customers = new HashMap<Integer, Customer>();
  private final Map<Integer, Contract> m_contracts = new HashMap<Integer, Contract>();
  private int m_nextCustomer = 100001;
  private int m_nextContract = 500001;

  /**
   * @param customers
   *          the customers Samba has already: a file or class path resource, lines customerNumber;lastName;zipCode;cityName
   */
  public SambaServer(Map<String, String> users, String customers) throws IOException {
    super(users);
    try (InputStream in = OutsideServers.open(customers)) {
      for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\r?\\n")) {
        String[] f = line.split(";", -1);
        if (f.length >= 4 && !line.startsWith("#")) {
          Customer c = new Customer();
          c.address.put("LastName", f[1].trim());
          c.address.put("ZIPCode", f[2].trim());
          c.address.put("CityName", f[3].trim());
          m_customers.put(Integer.valueOf(f[0].trim()), c);
          m_nextCustomer = Math.max(m_nextCustomer, Integer.parseInt(f[0].trim()) + 1);
        }
      }
    }
  }

  public synchronized Customer getCustomer(int number) {
    return m_customers.get(number);
  }

  public synchronized Contract getContract(int number) {
    return m_contracts.get(number);
  }

  @Override
  protected synchronized Element answer(Element req, Document out) {
    String op = CORE.equals(req.getNamespaceURI()) ? req.getLocalName() : "";
    String[] reply; // message, number (or null), status
    switch (op) {
      case "LCMcreateClient":
        reply = createClient(child(req, null, "lcmCreateClientHeader"), child(req, null, "lcmCreateClientAddress"), child(req, null, "lcmCreateClientContracts"));
        return result(out, op, MS, reply, "SambaCustomerNumber", "StatusId");
      case "LCMupdateClient":
        reply = updateClient(child(req, null, "lcmUpdateClientHeader"), child(req, null, "lcmCreateClientAddress"));
        return result(out, op, MS, reply, null, "StatusId");
      case "LCMlinkContract":
        reply = linkContracts(number(child(req, null, "lcmLinkContractHeader"), "SambaCustomerNumber"), child(req, null, "lcmLinkContractContracts"));
        return result(out, op, MS, reply, null, "StatusId");
      case "CreateContract":
        reply = createContract(child(req, null, "data"));
        return result(out, op, LOCAL, reply, "SambaContractNumber", "Status");
      case "EndContract":
        reply = endContract(child(req, null, "data"));
        return result(out, op, LOCAL, reply, null, "Status");
      default:
        throw new IllegalArgumentException("unknown operation " + req.getLocalName());
    }
  }

  private String[] createClient(Element header, Element address, Element contracts) {
    Integer call = number(header, "LcmCallNumber");
    String lcmAddress = header == null ? null : text(header, "LcmAddressNumber");
    if (call == null || address == null || text(address, "LastName") == null) {
      return error("call number and name of the client are required");
    }
    if (text(address, "ZIPCode") == null && text(address, "LcmPOBoxZIPCode") == null) {
      return error("the client needs a ZIP code or a PO box ZIP code");
    }
    for (Map.Entry<Integer, Customer> e : m_customers.entrySet()) {
      if (lcmAddress != null && String.valueOf(e.getValue().lcmAddressNumber).equals(lcmAddress)) {
        return new String[]{"client for LCM address " + lcmAddress + " exists already", String.valueOf(e.getKey()), "Warning"};
      }
    }
    Customer c = new Customer();
    c.lcmAddressNumber = lcmAddress == null ? null : Long.valueOf(lcmAddress);
    copyFields(address, c.address);
    int number = m_nextCustomer++;
    m_customers.put(number, c);
    String[] linked = linkContracts(number, contracts);
    return new String[]{"client " + number + " created" + ("Ok".equals(linked[2]) ? "" : "; " + linked[0]), String.valueOf(number), "Ok".equals(linked[2]) ? "Ok" : "Warning"};
  }

  private String[] updateClient(Element header, Element address) {
    Integer number = number(header, "SambaCustomerNumber");
    Customer c = number == null ? null : m_customers.get(number);
    if (c == null) {
      return error("client " + number + " is unknown");
    }
    if (address == null) {
      return error("no address for client " + number);
    }
    copyFields(address, c.address);
    return new String[]{"client " + number + " updated", null, "Ok"};
  }

  private String[] linkContracts(Integer number, Element contracts) {
    Customer c = number == null ? null : m_customers.get(number);
    if (c == null) {
      return error("client " + number + " is unknown");
    }
    List<Integer> unknown = new ArrayList<Integer>();
    for (Node n = contracts == null ? null : contracts.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        Integer contract = number((Element) n, "SambaContractNumber");
        if (contract == null || (m_contracts.containsKey(contract) && m_contracts.get(contract).customerNumber != number)) {
          unknown.add(contract);
        }
        else if (!c.contracts.contains(contract)) {
          c.contracts.add(contract);
        }
      }
    }
    if (!unknown.isEmpty()) {
      return new String[]{"contracts " + unknown + " not linked: missing or of another client", null, "Warning"};
    }
    return new String[]{"contracts of client " + number + ": " + c.contracts, null, "Ok"};
  }

  private String[] createContract(Element data) {
    Element header = data == null ? null : child(data, null, "ContractHeader");
    Integer customer = number(header, "SambaContractAddressId");
    if (number(header, "LcmSambaCallNumber") == null || customer == null) {
      return error("call number and contract address (Samba customer) are required");
    }
    if (!m_customers.containsKey(customer)) {
      return error("customer " + customer + " is unknown");
    }
    Contract k = new Contract();
    k.customerNumber = customer;
    k.lcmCustomerNumber = number(header, "LCMCustomerNumber");
    Element product = child(data, null, "Product");
    k.contractKey = product == null ? null : text(product, "ContractKey");
    int number = m_nextContract++;
    m_contracts.put(number, k);
    m_customers.get(customer).contracts.add(number);
    return new String[]{"contract " + number + " created for customer " + customer, String.valueOf(number), "Ok"};
  }

  private String[] endContract(Element data) {
    Integer number = number(data, "SambaContractNumber");
    String ending = data == null ? null : text(data, "EndingType");
    Contract k = number == null ? null : m_contracts.get(number);
    if (k == null || ending == null) {
      return error("contract " + number + " is unknown or the ending type is missing");
    }
    if (k.ending != null) {
      return new String[]{"contract " + number + " has ended already (" + k.ending + ")", null, "Warning"};
    }
    k.ending = ending;
    return new String[]{"contract " + number + " ended (" + ending + ")", null, "Ok"};
  }

  private static String[] error(String message) {
    return new String[]{message, null, "Error"};
  }

  private static Element result(Document out, String op, String ns, String[] reply, String numberName, String statusName) {
    Element res = out.createElementNS(CORE, op + "Response");
    Element result = add(res, CORE, op + "Result", null);
    add(result, ns, "Message", reply[0]);
    if (numberName != null && reply[1] != null) {
      add(result, ns, numberName, reply[1]);
    }
    add(result, ns, statusName, reply[2]);
    return res;
  }

  private static void copyFields(Element from, Map<String, String> to) {
    for (Node n = from.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        to.put(n.getLocalName(), n.getTextContent().trim());
      }
    }
  }

  private static Integer number(Element parent, String name) {
    String t = parent == null ? null : text(parent, name);
    try {
      return t == null ? null : Integer.valueOf(t);
    }
    catch (NumberFormatException e) {
      return null;
    }
  }
}
