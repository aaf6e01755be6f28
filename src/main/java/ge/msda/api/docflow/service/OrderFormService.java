/*
 * Loads the single order form of a document by its document id, passing the call straight to the
 * repository.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.OrderForm;
import ge.msda.api.docflow.repository.OrderFormRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderFormService {
    @Autowired
    private OrderFormRepository orderFormRepository;

    public OrderForm get(Long docId) {
        return orderFormRepository.findByDocId(docId);
    }
}
