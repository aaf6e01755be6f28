/*
 * Loads the addressee rows of an order document by its document id, returned as a list straight
 * from the repository.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.OrderDocumentAddressat;
import ge.msda.api.docflow.repository.OrderDocumentAddressatRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;

@Service
public class OrderDocumentAddressatService {
    @Autowired
    private OrderDocumentAddressatRepository orderDocumentAddressatRepository;

    public List<OrderDocumentAddressat> getByDocumentId(Long docId) {
        return orderDocumentAddressatRepository.findByDocId(docId);
    }
}
