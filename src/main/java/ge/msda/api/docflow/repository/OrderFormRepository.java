/*
 * Spring Data repository returning one order form per docId, or null when absent.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.OrderForm;
import org.springframework.data.jpa.repository.JpaRepository;

public interface OrderFormRepository extends JpaRepository<OrderForm, Long> {
    OrderForm findByDocId(Long docId);
}
