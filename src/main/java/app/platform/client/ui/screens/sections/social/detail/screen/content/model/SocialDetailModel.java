/*
 * Holds a context module, the message and rentaTor repositories and a resource retriever as public
 * fields, with no methods of its own.
 */
package app.platform.client.ui.screens.sections.social.detail.screen.content.model;

import app.di.module.ContextModule;
import app.repository.social.RentaTorRepository;
import app.resources.ResourceRetriever;
import message.repository.MessageRepository;

public class SocialDetailModel {
    public ContextModule contextModule;
    public MessageRepository messageRepository;
    public RentaTorRepository rentaTorRepository;
    public ResourceRetriever resourceRetriever;
}
