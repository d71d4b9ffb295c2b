package app.platform.client.ui.screens.sections.social.detail.screen.content.model;

import app.repository.social.RentaTorRepository;
import message.repository.MessageRepository;

public class SocialDetailInteractor {
    public MessageRepository messageRepository;
    public RentaTorRepository rentaTorRepository;
}
