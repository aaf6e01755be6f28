/*
 * Records a document's movement between units as rows pairing the sender unit with each receiver
 * unit.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.DocumentUnitMotion;
import ge.msda.api.docflow.repository.DocumentUnitMotionRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;
import java.util.stream.Collectors;

@Service
public class DocumentUnitMotionService {
    @Autowired
    private DocumentUnitMotionRepository documentUnitMotionRepository;

    // One row per receiver unit, each naming the document and its sender unit.
    public void addDocumentMotion(Long docId, Long senderUnitId, List<Long> receiverUnitIds) {
        // The rows are saved in one batch, so an empty receiver list adds nothing. A repeated
        // receiver id gives a repeated row.
        documentUnitMotionRepository.save(receiverUnitIds.stream().map(receiverUnitId -> {
            DocumentUnitMotion motion = new DocumentUnitMotion();
            motion.setDocId(docId);
            motion.setSenderUnitId(senderUnitId);
            motion.setReceiverUnitId(receiverUnitId);
            return motion;
        }).collect(Collectors.toList()));
    }
}
