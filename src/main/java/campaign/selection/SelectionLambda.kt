package campaign.selection
