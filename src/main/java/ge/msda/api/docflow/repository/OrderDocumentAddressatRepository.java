/*
 * Spring Data repository listing an order document's addressee rows by docId, an empty list when
 * none.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.OrderDocumentAddressat;
import org.springframework.data.jpa.repository.JpaRepository;

import java.util.List;

public interface OrderDocumentAddressatRepository extends JpaRepository<OrderDocumentAddressat, Long> {
    List<OrderDocumentAddressat> findByDocId(Long docId);
}
