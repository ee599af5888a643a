package com.es.triv.model;

/**
 * A chat message as the Firebase chat list adapter of MainActivity types it. No member of it is
 * read.
 */
public class ChatMessage {
}
