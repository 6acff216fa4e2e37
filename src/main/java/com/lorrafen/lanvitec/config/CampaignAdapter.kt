package com.lorrafen.lanvitec.config

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import config.dto.ConfigDto
import model.Campaign
import java.lang.reflect.Type

/** Reads a cross-promo [Campaign] of the config as the config's campaign ([ConfigDto.CampaignDto]). */
class CampaignAdapter : JsonDeserializer<Campaign> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Campaign =
        context.deserialize(json, ConfigDto.CampaignDto::class.java)
}
